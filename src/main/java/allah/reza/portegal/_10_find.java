/*
 * Looks up a chat user by the number typed into et or passed in the launching intent, and shows
 * that user's fields along with management controls. onCreate reads settings from fixed rows of an
 * SQLCipher table and builds every endpoint URL from the stored base URL. It then hides the
 * controls the stored ids don't allow and sets up a Volley queue whose TLS trusts only the bundled
 * certificate. Click handling goes to listener objects that receive this activity, so its public
 * fields are the state they share. updateTimeAgo turns ss into relative text through formatTimeAgo
 * and needs timeti, which onCreate sets.
 */
package allah.reza.portegal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ParseException;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.tapsell.plus.EmptyClickListener;
import ir.tapsell.plus.HttpTaskHandler;
import com.android.volley.toolbox.Volley;
import ir.tapsell.plus.ErrorReporter;
import ir.tapsell.plus.DateFormatter;
import com.android.volley.RequestQueue;
import ir.tapsell.plus.ActivityClickListener2;
import ir.tapsell.plus.HostRequestParams;

import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class _10_find extends Activity {

    public LinearLayout.LayoutParams elahlayout;
    public String userId, userData, adminId, codes, nameid, shortName, de;
    public TextView zsh, shm, ro, rs, drj, timeti, ela, nameText;
    public LinearLayout l, lid;
    public EditText idn2, idn1, et;
    public Button ghofl, unghofl, m1, m2, bid, bfind, pm1, unshot, bdati, suitai, bkhnd;
    public Cursor c;
    public SQLiteDatabase dbc;
    public File folder;
    public RequestQueue requestQueue;
    public ProgressBar pb;
    public int settingValue;
    public final String databaseName = "database.db", apiFolder = "Omomi", subFolder = "-/";
    public String baseUrl = "";
    public final int rowOffset = 1;

    public String baravori = "Find_User.php", at = "", idka = "jadid/ID_Change.php", mas = "jadid/Masdood_1.php", mass = "jadid/Masdood_2.php", unShootUrl = "";

    public String namek = "";
    public final String[] reasons = {"(بدون دلیل)", "انتخاب اسم زشت", "شوت بی دلیل کاربران"};
    public final String[] reasonsWithOther = {"(بدون دلیل)", "انتخاب اسم زشت", "شوت بی دلیل کاربران", "سایر"};
    public String ayza = "00:00";
    // last-seen timestamp in "yyyy-MM-dd HH:mm:ss" form
    public String ss = "";
    public String ava = "", visitCode = "", lastVisit = "", average = "", ser = "", score = "0";

    public Dialog dialog;

    public _10_find() {
        new LinearLayout.LayoutParams(-1, 0);
    }

    /**
     * Parses ss with the device's default locale and shows the elapsed time in timeti. Text that
     * doesn't match the pattern shows a fixed "a long time ago" message instead of throwing.
     */
    public static void updateTimeAgo(_10_find activity) {
        String dateString = activity.ss;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date;
        try {
            date = sdf.parse(dateString);
        } catch (java.text.ParseException | ParseException e) {
            activity.timeti.setText("خیلی وقت پیش...");
            return;
        }

        Date now = new Date();
        // Positive when ss lies in the past; a future stamp gives a negative value, which
        // formatTimeAgo reports as online.
        long difference = now.getTime() - date.getTime();

        String timeAgo = formatTimeAgo(difference);
        activity.timeti.setText(timeAgo);
    }

    /**
     * Picks the largest unit that fits and truncates each count. For example, 5,400,000 ms is 5400
     * s and 90 min, so hours is 1 and the text reads 1 hour ago. Months are 30-day blocks and
     * years 365-day blocks, so 45 days gives 1 month. Anything under 60 seconds, negatives
     * included, returns the online text.
     */
    public static String formatTimeAgo(long milliseconds) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
        long days = TimeUnit.MILLISECONDS.toDays(milliseconds);

        if (seconds < 60) {
            return "آنلاین";
        } else if (minutes < 60) {
            return minutes + " دقیقه پیش";
        } else if (hours < 24) {
            return hours + " ساعت پیش";
        } else if (days < 30) {
            return days + " روز پیش";
        } else if (days < 365) {
            return (days / 30) + " ماه پیش";
        } else {
            return (days / 365) + " سال پیش";
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout._10_find);

        TextView visitView = findViewById(R.id.tvbazdid2);
        timeti = findViewById(R.id.tvbazdid);
        dialog = new Dialog(this);
        unshot = findViewById(R.id.bunshot);
        m2 = findViewById(R.id.bmas2);
        m1 = findViewById(R.id.bmas);
        bid = findViewById(R.id.bid);
        idn1 = findViewById(R.id.etid1);
        idn2 = findViewById(R.id.etid2);
        bkhnd = findViewById(R.id.bkhnd);
        suitai = findViewById(R.id.bshot);
        et = findViewById(R.id.et);
        bfind = findViewById(R.id.bfind);
        pm1 = findViewById(R.id.bpm);
        nameText = findViewById(R.id.tvname);
        pb = findViewById(R.id.pb);
        l = findViewById(R.id.l);
        ro = findViewById(R.id.tvro);
        rs = findViewById(R.id.tvrs);
        zsh = findViewById(R.id.tvzsh);
        shm = findViewById(R.id.tvshm);
        drj = findViewById(R.id.tvdrj);
        bdati = findViewById(R.id.tvpaste);
        unghofl = findViewById(R.id.bunghofl);
        ghofl = findViewById(R.id.bghofl);
        lid = findViewById(R.id.lid);
        ela = findViewById(R.id.tvelat);

        try {
            // loadLibs must run before SQLCipher opens anything. Rows are addressed by position,
            // so the table's row order defines their meaning: row 5 gives userId and userData, row
            // 24 adminId, row 7 the base URL, row 18 codes, row 2 ava and row 15 the shot mode.
            SQLiteDatabase.loadLibs(this);
            folder = getDatabasePath(databaseName);
            folder.getParentFile().mkdirs();
            dbc = SQLiteDatabase.openOrCreateDatabase(folder, "qwqw", null);
            c = dbc.rawQuery("SELECT * FROM TABLE_ATAN", null);
            c.moveToPosition(5);
            // Concatenating with an empty string turns a null column into the text null, so userId
            // is non-null once this line runs.
            userId = "" + c.getString(3);
            userData = "" + c.getString(4);
            c = dbc.rawQuery("SELECT * FROM TABLE_ATAN", null);
            c.moveToPosition(24);
            adminId = c.getString(2);
            c.moveToPosition(8 - rowOffset);
            baseUrl = c.getString(1);
            c.moveToPosition(18);
            codes = c.getString(2);
            c.moveToPosition(2);
            // ava keeps its empty default when the column is null.
            if (c.getString(2) != null) {
                ava = c.getString(2);
            }
            c.moveToPosition(15);
            String shotMode = c.getString(2);

            // Any mode other than shot_m1 collapses suitai to a 0 by 0 size, which removes it from
            // view without changing its visibility flag.
            if (!(shotMode.equals("shot_m1"))) {
                elahlayout = new LinearLayout.LayoutParams(0, 0);
                suitai.setLayoutParams(elahlayout);
            }
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "chat-11", Toast.LENGTH_LONG).show();
        }
        try {
            // settingValue comes from the first row, second column of TABLE_SET. If dbc was never
            // opened, the query throws and is caught here too.
            c = dbc.rawQuery("SELECT * FROM TABLE_SET", null);
            c.moveToPosition(0);
            settingValue = c.getInt(1);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "chat-11", Toast.LENGTH_LONG).show();
        }
        // These assignments replace the field initialisers. With a base URL B, idka becomes B +
        // Omomi/-/ID_Change.php, while Find_User, Shoot and Un_Shoot sit directly under Omomi/.
        baravori = baseUrl + apiFolder + "/Find_User.php";
        at = baseUrl + apiFolder + "/Shoot.php";
        idka = baseUrl + apiFolder + "/" + subFolder + "ID_Change.php";
        mas = baseUrl + apiFolder + "/" + subFolder + "Masdood_1.php";
        mass = baseUrl + apiFolder + "/" + subFolder + "Masdood_2.php";
        unShootUrl = baseUrl + apiFolder + "/" + "Un_Shoot.php";
        TelephonyManager manager;
        manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String systemVersion = Build.VERSION.RELEASE;
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getNetworkOperatorName();
        // the management controls stay visible only when both stored ids match
        if (userId == null || !(userId.equals(adminId))) {
            // One zero-size LayoutParams instance is shared by all six views to collapse them.
            elahlayout = new LinearLayout.LayoutParams(0, 0);
            bkhnd.setLayoutParams(elahlayout);
            m1.setLayoutParams(elahlayout);
            m2.setLayoutParams(elahlayout);
            ghofl.setLayoutParams(elahlayout);
            unghofl.setLayoutParams(elahlayout);
            lid.setLayoutParams(elahlayout);
        }
        SSLSocketFactory sslSocketFactory;

        // Builds a trust store holding only the certificate in R.raw.cert, so this queue's TLS
        // connections trust just that certificate. Up to Android 6.0 the certificate factory comes
        // from the BC provider.
        try {
            CertificateFactory cf;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                cf = CertificateFactory.getInstance("X.509", "BC");
            } else {
                cf = CertificateFactory.getInstance("X.509");
            }
            KeyStore keyStore = KeyStore.getInstance("BKS");
            InputStream in = getApplicationContext().getResources().openRawResource(R.raw.cert);
            Certificate ca = cf.generateCertificate(in);
            try {
                // load(null, null) initialises an empty keystore, which must happen before
                // setCertificateEntry can add an entry.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", ca);
            } finally {
                in.close();
            }

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);

            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception ex) {
            // Any setup failure is rethrown as an AssertionError, so onCreate ends with an error
            // rather than going on without a socket factory.
            throw new AssertionError(ex);
        }
        // The same mode value 3 goes to the queue's HttpTaskHandler and to the find request below.
        final int requestMode = 3;
        requestQueue = Volley.newRequestQueue(this, new HttpTaskHandler(sslSocketFactory, requestMode));


        try {
            // With extras, the first entry of the key_name string array goes into et and is
            // searched at once. A missing array or entry throws and is caught below with the pm_03
            // toast. A null entry becomes the text null, which is non-empty and is therefore
            // searched.
            Bundle se = getIntent().getExtras();
            if (se != null) {
                String[] nmStrArray = se.getStringArray("key_name");
                et.setText("" + nmStrArray[0]);

                if (!et.getText().toString().equals("")) {
                    // l is hidden and pb shown while the request is pending.
                    l.setVisibility(View.INVISIBLE);
                    pb.setVisibility(View.VISIBLE);
                    ServerResponseHandler digitOne = new ServerResponseHandler(this);
                    HostRequestParams stringRequest = new HostRequestParams(this, baravori, digitOne,
                            new ErrorReporter(16), requestMode);
                    requestQueue.add(stringRequest);
                } else {
                    Toast.makeText(getApplicationContext(), "لطفا ابتدا شماره کاربری مورد نظر را وارد کنید", Toast.LENGTH_LONG).show();
                }

            }
        } catch (Exception e) {
            Toast.makeText(this, "pm_03", Toast.LENGTH_LONG).show();
        }
        // Runs on every path, so l starts hidden even without extras or after a failed request
        // setup.
        l.setVisibility(View.INVISIBLE);

        DateFormatter dateFormatter = new DateFormatter();
        String date1 = DateFormatter.format(new Date());
        // de holds today's date text from DateFormatter.
        de = date1;

        // Each ActivityClickListener2 instance is given a distinct number, which ties it to one
        // control.
        timeti.setOnClickListener(new ActivityClickListener2(this, 6));
        ela.setOnClickListener(new ActivityClickListener2(this, 7));
        unshot.setOnClickListener(new ActivityClickListener2(this, 8));
        suitai.setOnClickListener(new ActivityClickListener2(this, 9));
        m1.setOnClickListener(new ActivityClickListener2(this, 10));
        m2.setOnClickListener(new ActivityClickListener2(this, 0));
        bfind.setOnClickListener(new ActivityClickListener2(this, 1));
        // bid and bkhnd get their own listener types instead of a numbered ActivityClickListener2;
        // bkhnd's listener receives no reference to this activity.
        bid.setOnClickListener(new ChangeCodeListener(this));
        nameText.setOnClickListener(new ActivityClickListener2(this, 2));
        bkhnd.setOnClickListener(new EmptyClickListener(5));
        bdati.setOnClickListener(new ActivityClickListener2(this, 3));
        pm1.setOnClickListener(new ActivityClickListener2(this, 4));
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }
}
