/*
 * Screen that reads its configuration from an encrypted SQLCipher database, then fetches data from
 * a server over TLS. onCreate opens the database, reads a membership flag and the server host from
 * fixed rows of TABLE_ATAN, and joins the host with a folder and script name to form dataUrl. It
 * then builds an SSL socket factory that trusts the certificate bundled as a raw resource. A
 * Volley queue is created with that factory, a ServerRequest for dataUrl is queued on it, and a
 * click listener is attached to the referral view. The steps must keep this order, because the
 * request depends on the URL and the socket factory prepared before it.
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

import ir.tapsell.plus.HttpTaskHandler;
import com.android.volley.toolbox.Volley;
import ir.tapsell.plus.ServerRequest;
import ir.tapsell.plus.TaskHolder;
import ir.tapsell.plus.NavigationClickListener2;
import ir.tapsell.plus.ResponseDispatcher2;
import com.android.volley.RequestQueue;

import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class zedcoin extends ListActivity {

    // Database configuration
    public final String databaseName = "database.db";
    /**
     * Inserted between the server host and the script name when dataUrl is built.
     */
    public final String folderName = "Omomi";

    // Database objects
    public SQLiteDatabase database;
    public File databaseFile;
    public Cursor cursor;

    // Server configuration
    public String serverHost = "";
    /**
     * Subtracted from 8 to pick the host row, so with the value 1 the host comes from row index 7.
     */
    public final int offset = 1;
    public String dataUrl = "";

    public String username = "";
    public String password = "";
    public String email = "";
    public String phone = "";
    public String address = "";
    public String city = "";
    public String country = "";
    public String referrer = "";
    public String balance = "";
    public String wallet = "";
    public String token = "";
    public String session = "";
    public String message = "";
    public String errorText = "";

    public String[] ids;
    public String[] types;
    public String[] prices;
    public String[] statuses;
    public String[] dates;
    public String[] titles;
    public String[] links;
    public String[] descriptions;
    public String[] phones;
    public String[] emails;
    public String[] notes;
    public String[] wallets;
    public String[] levels;
    public String[] entries;
    public String[] userCodes;
    public String[] latifeValues;
    public String[] amounts;

    // UI components
    public ProgressBar progressBar;
    public TextView titleView;
    public TextView valueView;
    public TextView referralView;

    // Network
    public RequestQueue requestQueue;

    public String lastSync = "";
    public String membershipFlag = "";

    // Selected index
    public int selectedIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, which is required for a window
        // feature to take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zedcoin);

        // Initialize UI components
        titleView = findViewById(R.id.tv2);
        valueView = findViewById(R.id.tv4);
        referralView = findViewById(R.id.bref);

        // Set custom font
        Typeface customFont = Typeface.createFromAsset(getAssets(), "Fonts/f1.ttf");
        titleView.setTypeface(customFont);
        valueView.setTypeface(customFont);

        // Initialize database
        SQLiteDatabase.loadLibs(this);
        databaseFile = getDatabasePath(databaseName);
        // mkdirs on the parent of the database path creates the parent directories only.
        databaseFile.getParentFile().mkdirs();
        database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);

        // Read values from database
        cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
        // This read sits outside any try, so TABLE_ATAN needs at least six rows; otherwise
        // getString on an unpositioned cursor throws and onCreate fails.
        cursor.moveToPosition(5);
        String t1 = cursor.getString(3);
        cursor.getString(4);

        try {
            // Retrieve membership flag
            cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            cursor.moveToPosition(6);
            // String.valueOf turns a null column into the text "null", so membershipFlag is never
            // null after this line.
            membershipFlag = String.valueOf(cursor.getString(3));

            // Retrieve server host
            cursor.moveToPosition(8 - offset);
            // 8 - offset = 7, so the host is column 1 of the eighth row.
            serverHost = cursor.getString(1);

            // Build data URL
            dataUrl = serverHost + folderName + "/Zcoin_Daran.php";

        } catch (Exception e) {
            // If any read above fails, dataUrl may still be empty, and the request below is queued
            // anyway.
            Toast.makeText(getApplicationContext(), "try_dialog_taghirat", Toast.LENGTH_LONG).show();
        }

        try {
            // Retrieve latife value
            android.database.Cursor latifeCursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            latifeCursor.moveToPosition(14);
            String latifeText = latifeCursor.getString(2);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }

        try {
            // Retrieve settings
            android.database.Cursor settingsCursor = database.rawQuery("SELECT * FROM TABLE_SET", null);
            settingsCursor.moveToPosition(0);
            String setting1 = settingsCursor.getString(1);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }

        // Get device information
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String androidVersion = Build.VERSION.RELEASE;
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String networkProvider = telephonyManager.getNetworkOperatorName();

        // Check membership status
        membershipFlag.equals("1");

        // Create SSL context for secure connections
        SSLSocketFactory socketFactory = null;
        try {
            CertificateFactory certificateFactory;
            // On API level 23 and below the X.509 factory is requested explicitly from the "BC"
            // provider; newer versions use the default provider.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                // For older Android versions
                certificateFactory = CertificateFactory.getInstance("X.509", "BC");
            } else {
                certificateFactory = CertificateFactory.getInstance("X.509");
            }

            KeyStore keyStore = KeyStore.getInstance("BKS");
            InputStream certificateInputStream = getApplicationContext().getResources().openRawResource(R.raw.cert);
            Certificate certificate = certificateFactory.generateCertificate(certificateInputStream);

            try {
                // load(null, null) initialises an empty BKS store, so the bundled certificate
                // under alias "ca" is its only entry and the only trust anchor for the trust
                // manager.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", certificate);
            } finally {
                // The stream is closed whether or not adding the certificate succeeds.
                certificateInputStream.close();
            }

            String defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(defaultAlgorithm);
            trustManagerFactory.init(keyStore);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            socketFactory = sslContext.getSocketFactory();

        } catch (Exception e) {
            // Unlike the other blocks, a failure here is rethrown as an AssertionError, which ends
            // onCreate instead of showing a toast.
            throw new AssertionError(e);
        }

        // Initialize network queue
        HttpTaskHandler httpTaskHandler = new HttpTaskHandler(socketFactory, 3);
        // All requests on this queue go through the handler built from the custom socket factory
        // above.
        requestQueue = Volley.newRequestQueue(this, httpTaskHandler);

        try {
            // Create network request
            ResponseDispatcher2 responseDispatcher = new ResponseDispatcher2(this, 16);
            TaskHolder taskHolder = new TaskHolder(15);

            ServerRequest serverRequest = new ServerRequest(
                    this,
                    dataUrl,
                    responseDispatcher,
                    taskHolder,
                    14
            );
            // Any exception while building or queuing the request is caught and shown as a toast.
            requestQueue.add(serverRequest);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }

        // Initialize progress bar
        progressBar = (ProgressBar) findViewById(R.id.pb);

        // Device name
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The model is used alone when it already begins with the manufacturer name, to avoid
        // repeating it; otherwise the manufacturer is chosen.
        if (model.startsWith(manufacturer)) {
            capitalize(model);
        } else {
            capitalize(manufacturer);
        }

        // Set click listener
        referralView.setOnClickListener(new NavigationClickListener2(this, 11));
    }

    public static String capitalize(String str) {
        // Null or empty input returns "" rather than throwing.
        if (str == null || str.length() == 0) {
            return "";
        }

        char first = str.charAt(0);
        // Only the first character changes; for example, "samsung" becomes "Samsung", while
        // "Pixel" is returned as is.
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        // Empty click handler
    }
}
