package allah.reza.portegal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import allah.reza.portegal.bazaar_login.AuthResultHandler;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.farsitel.bazaar.core.BazaarSignIn;
import com.farsitel.bazaar.core.model.BazaarSignInAccount;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.tapsell.plus.AdHolder;
import ir.tapsell.plus.BazaarCallbacks;
import ir.tapsell.plus.BazaarData;
import ir.tapsell.plus.BazaarLoginHolder;
import ir.tapsell.plus.ClickListener;
import ir.tapsell.plus.DialogActionListener;
import ir.tapsell.plus.DialogCancelListener;
import ir.tapsell.plus.HttpTaskHandler;
import ir.tapsell.plus.MainActivityClickListener;
import ir.tapsell.plus.TapsellPlus;

import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.UUID;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Start screen and hub. On every start it creates the local tables that are still missing (seeding
 * them only while empty), reads its settings from TABLE_ATAN, connects to the server through
 * ButtonClickListener (reply: StartupResponseHandler) and joins every hub view to
 * MainActivityClickListener or ClickListener. get_server_start reports to it through the
 * UPDATE_STATUS and UPDATE_DATA local broadcasts. When it opens it signs in with Bazaar, whose
 * account names the user to the purchase screens and service (KEY_USER_ID).
 */
public class _01_start extends Activity implements AuthResultHandler {
    public static int DISABLED_FLAG = 0;
    public final String databaseName = "database.db";
    public final String appName = "Omomi";
    /**
     * The server base that TABLE_ATAN ID 8 s1 is seeded with; every screen builds its URLs from it.
     */
    public final String serverBase = "https://server.example/00_Faz_1/";
    public final String native_zone_id = "YOUR_NATIVE_ZONE_ID";
    public String nativeBannerId = "";
    public AdHolder adHolder;
    public RequestQueue adLoader;
    public SQLiteDatabase database;
    public File databaseFile;
    public Cursor cursor;
    public String serverUrl = "", startUrl = "", banerUrl = "";
    public String accountKey = "", secondaryKey = "", dataValue = "", serverKey = "", banerKey = "", profileIndex = "0";
    public String cachedValue = "", extraText = "", htmlContent = "", lastStatus = "", membership = "";
    // modeKey stays null until the start reply, so the owner-only banner toggle does nothing before it.
    public String pendingData = "", modeKey;
    public String[] imageUrls = new String[24];
    public int clickCount = 0, pollCount = 0, selectedIndex = 0, trialLevel = 0;
    public ScrollView scrollView;
    public LinearLayout layoutEtesal, layoutTablo, layoutProfile, layoutPrf, layoutVorod, mainLayout, layoutMahsol, layoutBaner, layoutRangsaz;
    public TextView statusText, tabloText, idText, drjText, akhbarText, poolText, sevomText, rangText, taghiratText;
    public TextView solDrjText, solDrj2Text, solZedText, solZed2Text, solKifText, solKif2Text, solGarText, solGar2Text;
    public TextView maghamText, stickerText, colorText, eshterakText, purchasesText;
    public EditText vorodEdit, htmlEdit, baner1Edit, baner2Edit;
    public ProgressBar etesalProgress;
    public Button serRetryButton, mahsolButton;
    public ImageView profileImage;
    public WebView contentWebView;
    public FrameLayout nativeBannerContainer;
    public LocalBroadcastManager broadcastManager;
    public final StartUpdateReceiver statusReceiver = new StartUpdateReceiver(this, 0);
    public final StartUpdateReceiver dataReceiver = new StartUpdateReceiver(this, 1);

    /**
     * The 24 profile slots of the picker, in profile order "1".."24".
     */
    public final int[] profileSlots = {R.id.prf1, R.id.prf2, R.id.prf3, R.id.prf4, R.id.prf5, R.id.prf6, R.id.prf7, R.id.prf8,
            R.id.prf9, R.id.prf10, R.id.prf11, R.id.prf12, R.id.prf13, R.id.prf14, R.id.prf15, R.id.prf16,
            R.id.prf17, R.id.prf18, R.id.prf19, R.id.prf20, R.id.prf21, R.id.prf22, R.id.prf23, R.id.prf24};

    /**
     * Loads imageUrls[profileIndex - 1] into profileImage; an empty link, or an index that is not
     * 1..24, shows profile00.
     */
    public static void LoadProfileImage(_01_start a) {
        try {
            String link = a.imageUrls[Integer.valueOf(a.profileIndex).intValue() - 1];
            if (TextUtils.isEmpty(link))
                a.profileImage.setImageResource(R.drawable.profile00);
            else
                ((RequestBuilder) Glide.with(a.getBaseContext()).load(link).diskCacheStrategy(DiskCacheStrategy.ALL)).into(a.profileImage);
        } catch (Exception e) {
            a.profileImage.setImageResource(R.drawable.profile00);
        }
    }

    /**
     * Reads the profile image links (TABLE_DARAJE rows 1..24, column s6, stored by the chat) and
     * shows them in the picker's slots and profileImage.
     */
    public void loadProfileLinks() {
        try {
            cursor = database.rawQuery("SELECT * FROM TABLE_DARAJE", null);
            for (int i = 0; i < imageUrls.length; i++) {
                if (cursor.moveToPosition(i + 1))
                    imageUrls[i] = cursor.getString(6);
            }
        } catch (Exception e) {
            Toast.makeText(this, "start_03", Toast.LENGTH_LONG).show();
        }
        for (int i = 0; i < profileSlots.length; i++) {
            if (imageUrls[i] != null && !imageUrls[i].isEmpty())
                Glide.with(getApplicationContext()).load(imageUrls[i]).into((ImageView) findViewById(profileSlots[i]));
        }
        LoadProfileImage(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadProfileLinks();
    }

    public final boolean isNetworkAvailable() {
        return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    /**
     * Builds a socket factory that trusts only the certificate in R.raw.cert. A failure is rethrown
     * as an AssertionError.
     */
    public static SSLSocketFactory createSslSocketFactory(Context context) {
        try {
            CertificateFactory cf = Build.VERSION.SDK_INT <= 23 ? CertificateFactory.getInstance("X.509", "BC") : CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance("BKS");
            InputStream in = context.getApplicationContext().getResources().openRawResource(R.raw.cert);
            Certificate ca = cf.generateCertificate(in);
            try {
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", ca);
            } finally {
                in.close();
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Creates every table the screens read (CREATE TABLE IF NOT EXISTS) and seeds TABLE_ATAN,
     * TABLE_DARAJE and TABLE_SET only while they are empty, each with one INSERT, so running it on
     * every start changes nothing once the tables exist. TABLE_ATAN row ID n is read at cursor
     * position n-1 and column sN at index N; TABLE_DARAJE row ID n at position n.
     */
    public final void createTables() {
        database.execSQL("CREATE TABLE IF NOT EXISTS TABLE_ATAN (ID INTEGER PRIMARY KEY, s1 TEXT, s2 TEXT, s3 TEXT, s4 TEXT, s5 TEXT, s6 TEXT, s7 TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS TABLE_SET (ID INTEGER PRIMARY KEY, s1 TEXT, s2 TEXT, s3 TEXT, s4 TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS TABLE_DARAJE (ID INTEGER PRIMARY KEY, s1 TEXT, s2 TEXT, s3 TEXT, s4 TEXT, s5 TEXT, s6 TEXT, s7 TEXT)");
        // ID is the blocked user's code; a second block of the same code fails, which ClickHandler2
        // reports as "already blocked".
        database.execSQL("CREATE TABLE IF NOT EXISTS TABLE_FROSHGAH (ID TEXT PRIMARY KEY, " + columns(15) + ")");
        database.execSQL("CREATE TABLE IF NOT EXISTS TABLE_PM (ID INTEGER PRIMARY KEY, " + columns(15) + ")");
        database.execSQL("CREATE TABLE IF NOT EXISTS TABLE_PM2 (ID INTEGER PRIMARY KEY, " + columns(15) + ")");
        database.execSQL("CREATE TABLE IF NOT EXISTS TABLE_INBOX (ID INTEGER PRIMARY KEY, " + columns(15) + ")");
        database.execSQL("CREATE TABLE IF NOT EXISTS TABLE_INBOX2 (ID INTEGER PRIMARY KEY, " + columns(15) + ")");
        database.execSQL("CREATE TABLE IF NOT EXISTS TABLE_OMOMI (ID INTEGER PRIMARY KEY, " + columns(19) + ")");

        cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
        if (cursor.getCount() == 0) {
            // Every cell not named below is "0": not set, not bought, off.
            String[][] atan = new String[27][7];
            for (String[] row : atan)
                Arrays.fill(row, "0");
            atan[1][1] = "ding1";          // ID 2 s2: message sound on
            atan[2][0] = "14";             // ID 3 s1: chat text size
            atan[2][1] = "";               // ID 3 s2: typed name (none yet)
            atan[4][4] = "baner0";         // ID 5 s5: banner editor hidden
            atan[4][6] = "";               // ID 5 s7: last image link
            atan[5][3] = UUID.randomUUID().toString(); // ID 6 s4: "bat", this install's second key
            atan[6][2] = "1";              // ID 7 s3: ordinary account (not a test account Ekant1..4)
            atan[7][0] = serverBase;       // ID 8 s1: server base URL
            atan[9][1] = "";               // ID 10 s2: signature link
            atan[9][2] = "s0";             // ID 10 s3: private-message package not bought ("s1" = bought)
            atan[10][0] = "pm_0";          // ID 11 s1: no new private message
            atan[11][0] = "inbox_0";       // ID 12 s1: no new inbox item
            atan[15][1] = "shot_m0";       // ID 16 s2: shoot mode off until the start reply says s5 = 1
            atan[16][0] = "bg1";           // ID 17 s1: chat background
            atan[16][2] = "";              // ID 17..20 s3: names of the test accounts
            atan[17][2] = "";
            atan[18][2] = "";
            atan[19][2] = "";
            atan[21][1] = "";              // ID 22 s2, ID 23 s2: banner texts
            atan[22][1] = "";
            atan[24][1] = "";              // ID 25 s2: owner key, unknown until the start reply
            atan[26][5] = "big";           // ID 27 s6: image size
            // ID 6 s3 (own key, replaced by the reply's "shat") stays "0".
            insertRows("TABLE_ATAN", 1, atan);
        }
        cursor = database.rawQuery("SELECT * FROM TABLE_DARAJE", null);
        if (cursor.getCount() == 0) {
            // Rows ID 0..60: s1 rank name, s4 text colour (hex without '#'), s6 profile image URL
            // (IDs 1..24) and s7 sticker URL (IDs 1..60), both filled later by the chat screen.
            String[][] daraje = new String[61][7];
            for (int i = 0; i < daraje.length; i++)
                daraje[i] = new String[]{"درجه " + i, "0", "0", "000000", "0", "", ""};
            insertRows("TABLE_DARAJE", 0, daraje);
        }
        cursor = database.rawQuery("SELECT * FROM TABLE_SET", null);
        if (cursor.getCount() == 0) {
            // ID 0 s1 = own rank (the reply's s15); the row whose s1 is the package name keeps the
            // banner HTML in s4.
            insertRows("TABLE_SET", 0, new String[][]{{"0", "0", "0", ""}, {getPackageName(), "0", "0", ""}});
        }
    }

    // "s1 TEXT, s2 TEXT, ..." for n columns.
    private static String columns(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= n; i++)
            sb.append(i == 1 ? "" : ", ").append("s").append(i).append(" TEXT");
        return sb.toString();
    }

    // One INSERT for all rows, IDs counting up from firstId, values bound as parameters.
    private void insertRows(String table, int firstId, String[][] rows) {
        int n = rows[0].length;
        StringBuilder sql = new StringBuilder("INSERT INTO " + table + " (ID");
        for (int c = 1; c <= n; c++)
            sql.append(",s").append(c);
        sql.append(") VALUES ");
        Object[] args = new Object[rows.length * (n + 1)];
        int k = 0;
        for (int r = 0; r < rows.length; r++) {
            sql.append(r == 0 ? "(?" : ",(?");
            args[k++] = firstId + r;
            for (int c = 0; c < n; c++) {
                sql.append(",?");
                args[k++] = rows[r][c];
            }
            sql.append(")");
        }
        database.execSQL(sql.toString(), args);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, otherwise requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout._01_start);
        getWindow().setStatusBarColor(Color.parseColor("#000000"));

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        layoutEtesal = (LinearLayout) findViewById(R.id.layoutEtesal);
        layoutTablo = (LinearLayout) findViewById(R.id.layoutTablo);
        layoutProfile = (LinearLayout) findViewById(R.id.layoutProfile);
        layoutPrf = (LinearLayout) findViewById(R.id.layoutPrf);
        layoutVorod = (LinearLayout) findViewById(R.id.layoutVorod);
        mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        layoutMahsol = (LinearLayout) findViewById(R.id.layoutMahsol);
        layoutBaner = (LinearLayout) findViewById(R.id.layoutBaner);
        layoutRangsaz = (LinearLayout) findViewById(R.id.layoutRangsaz);
        statusText = (TextView) findViewById(R.id.statusText);
        taghiratText = (TextView) findViewById(R.id.taghiratText);
        tabloText = (TextView) findViewById(R.id.tabloText);
        idText = (TextView) findViewById(R.id.idText);
        drjText = (TextView) findViewById(R.id.drjText);
        akhbarText = (TextView) findViewById(R.id.akhbarText);
        poolText = (TextView) findViewById(R.id.poolText);
        sevomText = (TextView) findViewById(R.id.sevomText);
        rangText = (TextView) findViewById(R.id.rangText);
        solDrjText = (TextView) findViewById(R.id.solDrjText);
        solDrj2Text = (TextView) findViewById(R.id.solDrj2Text);
        solZedText = (TextView) findViewById(R.id.solZedText);
        solZed2Text = (TextView) findViewById(R.id.solZed2Text);
        solKifText = (TextView) findViewById(R.id.solKifText);
        solKif2Text = (TextView) findViewById(R.id.solKif2Text);
        solGarText = (TextView) findViewById(R.id.solGarText);
        solGar2Text = (TextView) findViewById(R.id.solGar2Text);
        maghamText = (TextView) findViewById(R.id.magham);
        stickerText = (TextView) findViewById(R.id.sticker);
        colorText = (TextView) findViewById(R.id.color);
        eshterakText = (TextView) findViewById(R.id.eshterak);
        purchasesText = (TextView) findViewById(R.id.txtPurchases);
        vorodEdit = (EditText) findViewById(R.id.vorodEdit);
        htmlEdit = (EditText) findViewById(R.id.htmlEdit);
        baner1Edit = (EditText) findViewById(R.id.baner1Edit);
        baner2Edit = (EditText) findViewById(R.id.baner2Edit);
        etesalProgress = (ProgressBar) findViewById(R.id.etesalProgress);
        serRetryButton = (Button) findViewById(R.id.serRetryButton);
        mahsolButton = (Button) findViewById(R.id.mahsolButton);
        profileImage = (ImageView) findViewById(R.id.profileImage);
        contentWebView = (WebView) findViewById(R.id.contentWebView);
        nativeBannerContainer = (FrameLayout) findViewById(R.id.nativeBannerContainer);

        broadcastManager = LocalBroadcastManager.getInstance(this);
        // Unregistered in onDestroy on the same manager.
        broadcastManager.registerReceiver(statusReceiver, new IntentFilter("allah.reza.portegal.UPDATE_STATUS"));
        broadcastManager.registerReceiver(dataReceiver, new IntentFilter("allah.reza.portegal.UPDATE_DATA"));
        BazaarSignIn.signIn(this, new BazaarCallbacks(new BazaarLoginHolder(this)));

        try {
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            // Only the folder is made: mkdirs on the file path itself
            // would turn database.db into a folder.
            databaseFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            createTables();
        } catch (Exception e) {
            Toast.makeText(this, "start_01", Toast.LENGTH_LONG).show();
        }
        try {
            cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            cursor.moveToPosition(5);
            accountKey = String.valueOf(cursor.getString(3));
            secondaryKey = String.valueOf(cursor.getString(4));
            cursor.moveToPosition(6);
            dataValue = String.valueOf(cursor.getString(3));
            cursor.moveToPosition(7);
            serverUrl = cursor.getString(1);
            cursor.moveToPosition(8);
            profileIndex = String.valueOf(cursor.getString(2));
            cursor.moveToPosition(4);
            banerKey = String.valueOf(cursor.getString(5));
            cursor.moveToPosition(24);
            serverKey = String.valueOf(cursor.getString(2));
            cursor.moveToPosition(2);
            vorodEdit.setText(cursor.getString(2));
            cursor.moveToPosition(21);
            baner1Edit.setText(cursor.getString(2));
            cursor.moveToPosition(22);
            baner2Edit.setText(cursor.getString(2));
            // Both URLs follow the base + "Omomi/" [+ "-/"] + file pattern; the banner one is an
            // owner tool, like the other "-/" endpoints.
            startUrl = serverUrl + appName + "/" + "Start.php";
            banerUrl = serverUrl + appName + "/" + "-/" + "Baner.php";
        } catch (Exception e) {
            Toast.makeText(this, "start_02", Toast.LENGTH_LONG).show();
        }
        try {
            cursor = database.rawQuery("SELECT * FROM TABLE_SET WHERE s1 = ?", new String[]{getPackageName()});
            if (cursor.moveToFirst())
                htmlEdit.setText(cursor.getString(4));
        } catch (Exception e) {
            Toast.makeText(this, "start_03", Toast.LENGTH_LONG).show();
        }

        // If building the socket factory fails, the AssertionError it throws is not caught.
        adLoader = Volley.newRequestQueue(this, new HttpTaskHandler(createSslSocketFactory(this), 3));
        adHolder = TapsellPlus.createAdHolder(this, nativeBannerContainer, ir.tapsell.plus.R.layout.native_banner);

        // Profile slots 1..24 and the picker; loadProfileLinks shows the links in them and profileImage.
        for (int i = 0; i < profileSlots.length; i++) {
            ImageView slot = (ImageView) findViewById(profileSlots[i]);
            if (i < 2)
                slot.setOnClickListener(new MainActivityClickListener(this, 26 + i));
            else if (i == 2)
                slot.setOnClickListener(new MainActivityClickListener(this, 32));
            else if (i < 12)
                slot.setOnClickListener(new ClickListener(this, i - 3));
            else if (i < 22)
                slot.setOnClickListener(new ClickListener(this, i - 2));
            else
                slot.setOnClickListener(new ClickListener(this, i - 1));
        }
        profileImage.setOnClickListener(new MainActivityClickListener(this, 31));
        loadProfileLinks();

        findViewById(R.id.bvorod).setOnClickListener(new MainActivityClickListener(this, 29));
        findViewById(R.id.binbox).setOnClickListener(new MainActivityClickListener(this, 30));
        findViewById(R.id.bgardoone).setOnClickListener(new MainActivityClickListener(this, 0));
        findViewById(R.id.bbaner1Clear).setOnClickListener(new MainActivityClickListener(this, 1));
        findViewById(R.id.bbaner2Clear).setOnClickListener(new MainActivityClickListener(this, 2));
        findViewById(R.id.bhtmlClear).setOnClickListener(new MainActivityClickListener(this, 3));
        findViewById(R.id.bmagham).setOnClickListener(new MainActivityClickListener(this, 4));
        findViewById(R.id.bmasdod).setOnClickListener(new MainActivityClickListener(this, 5));
        findViewById(R.id.booo).setOnClickListener(new MainActivityClickListener(this, 6));
        findViewById(R.id.brangf).setOnClickListener(new MainActivityClickListener(this, 7));
        findViewById(R.id.bkarbaran).setOnClickListener(new MainActivityClickListener(this, 8));
        findViewById(R.id.bmakhfian).setOnClickListener(new MainActivityClickListener(this, 9));
        findViewById(R.id.bvideo).setOnClickListener(new MainActivityClickListener(this, 10));
        sevomText.setOnClickListener(new MainActivityClickListener(this, 11));
        findViewById(R.id.bgardoone2).setOnClickListener(new MainActivityClickListener(this, 12));
        findViewById(R.id.bghavanin).setOnClickListener(new MainActivityClickListener(this, 13));
        findViewById(R.id.bforoshgah).setOnClickListener(new MainActivityClickListener(this, 14));
        mahsolButton.setOnClickListener(new MainActivityClickListener(this, 14));
        findViewById(R.id.btaghirat).setOnClickListener(new MainActivityClickListener(this, 15));
        findViewById(R.id.bcoloran).setOnClickListener(new MainActivityClickListener(this, 16));
        findViewById(R.id.bblock).setOnClickListener(new MainActivityClickListener(this, 17));
        findViewById(R.id.bkhandan1).setOnClickListener(new MainActivityClickListener(this, 18));
        findViewById(R.id.bkhandan2).setOnClickListener(new MainActivityClickListener(this, 19));
        findViewById(R.id.bemkanat).setOnClickListener(new MainActivityClickListener(this, 20));
        findViewById(R.id.bdarbare).setOnClickListener(new MainActivityClickListener(this, 21));
        taghiratText.setOnClickListener(new MainActivityClickListener(this, 22));
        idText.setOnClickListener(new MainActivityClickListener(this, 23));
        findViewById(R.id.bbanerSend).setOnClickListener(new MainActivityClickListener(this, 24));
        findViewById(R.id.bbanerSave).setOnClickListener(new MainActivityClickListener(this, 25));
        findViewById(R.id.bpeygiri).setOnClickListener(new MainActivityClickListener(this, 28));

        findViewById(R.id.bbartarin).setOnClickListener(new ClickListener(this, 9));
        layoutRangsaz.setOnClickListener(new ClickListener(this, 20));
        findViewById(R.id.bmahrom).setOnClickListener(new ClickListener(this, 23));
        findViewById(R.id.bzedcoin).setOnClickListener(new ClickListener(this, 24));
        findViewById(R.id.bbaner).setOnClickListener(new ClickListener(this, 25));
        findViewById(R.id.bblog).setOnClickListener(new ClickListener(this, 26));
        findViewById(R.id.bsettings).setOnClickListener(new ClickListener(this, 27));
        tabloText.setOnClickListener(new ClickListener(this, 28));
        findViewById(R.id.bnazar).setOnClickListener(new ClickListener(this, 29));

        // The connect button: pressing it starts the purchase service and the start request.
        serRetryButton.setOnClickListener(new ButtonClickListener(this, 4));
    }

    /**
     * Offered when the start reply's "ver" is above 6: "update" opens the app's store page
     * (DialogActionListener 1), "later" closes the dialog.
     */
    public final void showUpdateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
        TextView tv2 = (TextView) dialog.findViewById(R.id.tv2);
        Button b1 = (Button) dialog.findViewById(R.id.b1);
        Button b2 = (Button) dialog.findViewById(R.id.b2);
        tv1.setText("نسخه جدید");
        tv2.setText("نسخه جدید برنامه آماده است. لطفا برنامه را بروزرسانی کنید.");
        b1.setText("بروزرسانی");
        b2.setText("بعدا");
        b1.setBackgroundResource(R.drawable.z_green);
        b2.setBackgroundResource(R.drawable.z_red);
        b1.setOnClickListener(new DialogActionListener(this, dialog, 1));
        b2.setOnClickListener(new DialogCancelListener(dialog, 0));
        if (!isFinishing())
            dialog.show();
    }

    /**
     * Shows the installed version; its only button closes the dialog.
     */
    public final void showChangelogDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_gardoone);
        TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
        TextView tv2 = (TextView) dialog.findViewById(R.id.tv2);
        Button b1 = (Button) dialog.findViewById(R.id.b1);
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            Toast.makeText(this, "start_04", Toast.LENGTH_LONG).show();
        }
        tv1.setText("تغییرات نسخه");
        tv2.setText("نسخه " + version);
        b1.setText("باشه");
        b1.setOnClickListener(new DialogCancelListener(dialog, 1));
        if (!isFinishing())
            dialog.show();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump can intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(statusReceiver);
        broadcastManager.unregisterReceiver(dataReceiver);
    }

    /** The Bazaar account is the user that get_server_start, poolaki, poolaki_token and yyy name. */
    @Override
    public void onSignedIn(BazaarSignInAccount account) {
        getSharedPreferences("PREF_NAME", MODE_PRIVATE).edit().putString("KEY_USER_ID", account.getAccountId()).apply();
    }

    @Override
    public void onDataLoaded(BazaarData data) {
    }
}
