/*
 * A list screen whose onCreate opens a SQLCipher database in the app's database directory and
 * reads configuration rows from TABLE_ATAN and TABLE_SET. It builds a request address from one of
 * those rows and queues a Volley request to it. The request goes through a socket factory that
 * trusts only the certificate in R.raw.cert. Each database read has its own try, so a missing
 * table or short table shows a toast and onCreate goes on, whereas a failure in the certificate
 * setup throws AssertionError. attachBaseContext wraps the context with ViewPump for view
 * inflation.
 */
package allah.reza.portegal;

import android.app.ListActivity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.tapsell.plus.ResponseDispatcher;
import ir.tapsell.plus.HttpTaskHandler;
import com.android.volley.toolbox.Volley;
import ir.tapsell.plus.ServerRequest;
import ir.tapsell.plus.TaskHolder;
import ir.tapsell.plus.NavigationClickListener2;
import com.android.volley.RequestQueue;

import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class zirabian extends ListActivity {
    public Cursor kursor;
    public TextView titleTextView, brefTextView;
    public SQLiteDatabase myDataBase;
    public final String DATABASE_NAME = "database.db";
    public File databasePath;
    public String[] firstColumn, secondColumn, thirdColumn, fourthColumn, fifthColumn, sixthColumn,
            seventhColumn, eighthColumn, ninthColumn, tenthColumn, eleventhColumn, twelfthColumn,
            thirteenthColumn, fourteenthColumn, fifteenthColumn, sixteenthColumn, seventeenthColumn;
    public final String WEBSITE = "Omomi";
    /**
     * This does not hold a table name. It holds the address prefix read from TABLE_ATAN row 7,
     * column 1, and stays empty if that read fails.
     */
    public String DATABASE_TABLE = "";
    public String firstValue = "", secondValue = "", thirdValue = "", fourthValue = "", fifthValue = "",
            sixthValue = "", seventhValue = "", eighthValue = "", ninthValue = "", tenthValue = "",
            eleventhValue = "", twelfthValue = "", thirteenthValue = "", fourteenthValue = "", fifteenthValue = "";
    /**
     * Serves as both column index and offset: 8-FIRST_INDEX is 7, the cursor position the address
     * is read from.
     */
    public final int FIRST_INDEX = 1;
    /**
     * Picks the largest fitting unit and appends its count, treating a month as 30 days and a year
     * as 365. For example, 45 days fails days<30 and passes days<365, so it prints 45/30, which is
     * 1. The az parameter is not used.
     */
    public static String formatElapsedTime(zirabian az, final long millis) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        // Negative durations also land here, because their seconds value is below 60.
        if(seconds < 60) {
            return "آنلاین";
        } else if (minutes < 60) {
            return minutes + " دقیقه پیش";
        } else if (hours < 24) {
            return hours + " ساعت پیش";
        } else if (days < 30) {
            return days + " روز پیش";
        } else if (days < 365) {
            return days/30 + " ماه پیش";
        } else {
            return days/365 + " سال پیش";
        }
    }
    /**
     * Returns "" for null or empty input and upper-cases only the first character, returning str
     * itself when that character is already upper case.
     */
    public static String capitalize(String str) {
        if(str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }
    /**
     * Set from TABLE_ATAN row 6, column 3. String.valueOf turns a null column into the text
     * "null", not into null.
     */
    public String asli = "";
    public String onlineHttpAddress = "";
    public int counter = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate and setContentView because it must
        // come before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zirabian);
        titleTextView = (TextView) findViewById(R.id.tv4);
        brefTextView = (TextView) findViewById(R.id.bref);
        String customFont = "Fonts/f2.ttf";
        Typeface typeface = Typeface.createFromAsset(getAssets(), customFont);
        titleTextView.setTypeface(typeface);
        // SQLCipher's native libraries must load before any database is opened.
        SQLiteDatabase.loadLibs(this);
        databasePath = this.getDatabasePath(DATABASE_NAME);
        // The parent directory is created so that openOrCreateDatabase can create the file on
        // first run.
        databasePath.getParentFile().mkdirs();
        myDataBase = SQLiteDatabase.openOrCreateDatabase(this.databasePath, "qwqw", null);
        // If TABLE_ATAN has fewer than six rows, the cursor is off the end and the error is caught
        // here before the guarded reads below.
        try {
            kursor = myDataBase.rawQuery("SELECT * FROM TABLE_ATAN", null);
            kursor.moveToPosition(5);
            kursor.getString(3);
            kursor.getString(4);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }
        // Row 6 and then row 7 are read. If the row 7 read fails after asli is set, DATABASE_TABLE
        // and onlineHttpAddress keep their empty values, and the request below then targets an
        // empty address.
        try {
            kursor = myDataBase.rawQuery("SELECT * FROM TABLE_ATAN", null);
            kursor.moveToPosition(6);
            asli = String.valueOf(kursor.getString(3));
            kursor.moveToPosition(8-FIRST_INDEX);
            DATABASE_TABLE = kursor.getString(FIRST_INDEX);
            onlineHttpAddress = DATABASE_TABLE + WEBSITE + "/Onlines.php";
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "try_dialog_taghirat", Toast.LENGTH_LONG).show();
        }
        // The value is discarded. A toast appears only if TABLE_ATAN lacks row 14 or that column
        // can't be read.
        try {
            Cursor cursor = myDataBase.rawQuery("SELECT * FROM TABLE_ATAN", null);
            cursor.moveToPosition(14);
            cursor.getString(2);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }
        // The value is discarded. A toast appears if TABLE_SET is missing or has no first row.
        try {
            Cursor cursor = myDataBase.rawQuery("SELECT * FROM TABLE_SET", null);
            cursor.moveToPosition(0);
            cursor.getString(1);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }
        TelephonyManager telephonyManager = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE));
        String r = android.os.Build.VERSION.RELEASE;
        TelephonyManager operator = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.getNetworkOperatorName();
        asli.equals("1");
        SSLSocketFactory myFactory;
        try {
            CertificateFactory cf;
            // On API 23 and below, the X.509 factory is requested from the BC provider; later
            // versions use the default provider.
            if(Build.VERSION.SDK_INT <= 23) {
                cf = CertificateFactory.getInstance("X.509", "BC");
            } else {
                cf = CertificateFactory.getInstance("X.509");
            }
            KeyStore keyStore = KeyStore.getInstance("BKS");
            InputStream caInput = getApplicationContext().getResources().openRawResource(R.raw.cert);
            java.security.cert.Certificate myCert;
            myCert = cf.generateCertificate(caInput);
            try {
                // The empty keystore is initialised with load(null, null), which is required
                // before setCertificateEntry.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", myCert);
            } finally {
                caInput.close();
            }
            // The trust managers come only from this one-entry keystore, so TLS through myFactory
            // accepts only servers that chain to that certificate.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);
            myFactory = context.getSocketFactory();
        } catch (Exception e) {
            // Any certificate or TLS setup failure ends onCreate with an AssertionError, unlike
            // the database reads, which only toast.
            throw new AssertionError(e);
        }
        // The pinned factory goes into HttpTaskHandler, which Volley.newRequestQueue takes as the
        // queue's network stack.
        HttpTaskHandler base = new HttpTaskHandler(myFactory, 3);
        adClient = Volley.newRequestQueue(zirabian.this, base);
        try {
            // Construction and queueing are guarded. A failure here shows a toast instead of
            // ending onCreate.
            ResponseDispatcher dispatcher = new ResponseDispatcher(zirabian.this, 17);
            TaskHolder listener = new TaskHolder(16);
            ServerRequest serverRequest = new ServerRequest(zirabian.this, onlineHttpAddress, dispatcher, listener, 15);
            adClient.add(serverRequest);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }
        progressBar = (ProgressBar) findViewById(R.id.pb);
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            capitalize(model);
        } else {
            capitalize(manufacturer);
        }
        brefTextView.setOnClickListener(new NavigationClickListener2(this,12));
    }
    /**
     * Clicks on list rows do nothing.
     */
    @Override
    public final void onListItemClick(ListView list_view, View string, int id, long it) {
    }
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    public ProgressBar progressBar;
    /**
     * The Volley queue built in onCreate on top of the pinned socket factory.
     */
    public RequestQueue adClient;
}
