/*
 * Shows a list screen that requests a listing from the server when it is created and has two
 * tappable refresh views. onCreate reads the flag and base URL from fixed rows of the encrypted
 * TABLE_ATAN and builds the two Rang_Daran endpoint URLs. It then prepares a Volley queue whose
 * TLS trusts only the bundled certificate. The first request goes to the O endpoint, and its
 * response goes to an HttpTaskHandler holding this activity. The refresh views hand the activity
 * to ModeClickListener instances with modes 0 and 1, and getRang exposes Rang to code outside the
 * class.
 */
package allah.reza.portegal;

import android.app.ListActivity;
import android.content.Context;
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

import ir.tapsell.plus.ModeClickListener;
import ir.tapsell.plus.PackageNameRequest;
import ir.tapsell.plus.HttpTaskHandler;
import com.android.volley.toolbox.Volley;
import ir.tapsell.plus.ErrorReporter;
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

public class _11_coloran extends ListActivity {

    public Cursor c;
    public SQLiteDatabase dbc;
    public RequestQueue requestQueue;

    public ProgressBar pb;
    public final String databaseName = "database.db", apiFolder = "Omomi";


    public String baseUrl = "", rangdaran = "Rang_Daran_O.php", rangdaransh = "Rang_Daran_S.php", flag = "";
    public int fa = 0;
    public TextView tv;
    public TextView refresh, refresh2;
    public File folder;
    public final int rowOffset = 1;

    public String[] Rang;
    public String[] items, items1, items2, items3, items4, items5, items6, items7, items8, items9,
            items10, items11, items12, items13, items14, items15;
    public String row1 = "", row2 = "", row3 = "", row4 = "", row5 = "", row6 = "", row7 = "", row8 = "",
            row9 = "", row10 = "", row11 = "", row12 = "", row13 = "", row14 = "", row15 = "";


    /**
     * Returns the activity's Rang array itself, not a copy; it is null until something assigns it.
     */
    public static String[] getRang(_11_coloran activity) {
        return activity.Rang;
    }

    /**
     * Null or empty input returns an empty string. Otherwise only the first character is
     * upper-cased, so galaxy becomes Galaxy, and text that already starts in upper case is
     * returned unchanged.
     */
    public static String capitalizeFirst(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        char firstChar = text.charAt(0);
        if (Character.isUpperCase(firstChar)) {
            return text;
        } else {
            return Character.toUpperCase(firstChar) + text.substring(1);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, which is why it leads here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout._11_color);
        tv = findViewById(R.id.tv4);
        refresh = findViewById(R.id.bref);
        refresh2 = findViewById(R.id.bref2);
        // These opening steps are outside any try, so an SQLCipher or cursor error here ends
        // onCreate with an exception, unlike the guarded reads that follow.
        SQLiteDatabase.loadLibs(this);
        folder = getDatabasePath(databaseName);
        folder.getParentFile().mkdirs();
        dbc = SQLiteDatabase.openOrCreateDatabase(folder, "qwqw", null);
        c = dbc.rawQuery("SELECT * FROM TABLE_ATAN", null);
        c.moveToPosition(5);
        c.getString(3);
        c.getString(4);

        try {
            c = dbc.rawQuery("SELECT * FROM TABLE_ATAN", null);
            c.moveToPosition(6);
            // Row 6 column 3 gives flag, with an empty-string prefix so a null column becomes the
            // text null. Row 7 column 1 gives the base URL B, from which the endpoints become B +
            // Omomi/Rang_Daran_O.php and B + Omomi/Rang_Daran_S.php.
            flag = "" + c.getString(3);
            c.moveToPosition(8-rowOffset);
            baseUrl = c.getString(1);
            rangdaran=baseUrl+apiFolder+"/Rang_Daran_O.php";
            rangdaransh=baseUrl+apiFolder+"/Rang_Daran_S.php";
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "try_dialog_taghirat", Toast.LENGTH_LONG).show();
        }
        try {
            Cursor cursor = dbc.rawQuery("SELECT * FROM TABLE_ATAN", null);
            cursor.moveToPosition(14);
            String at = cursor.getString(2);

        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();

        }
        try {
            Cursor cursor = dbc.rawQuery("SELECT * FROM TABLE_SET", null);
            cursor.moveToPosition(0);
            cursor.getString(1);

        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String systemVersion = Build.VERSION.RELEASE;
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getNetworkOperatorName();

        flag.equals("1");
        SSLSocketFactory sslSocketFactory;

        // Same trust setup as the find screen: a fresh BKS store holding only R.raw.cert, the BC
        // factory up to Android 6.0, and any failure rethrown as an AssertionError.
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
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", ca);
            } finally {
                in.close();
            }

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext sslContext ;
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception ex) {

            throw new AssertionError(ex);
        }
        final int requestMode = 3;
        requestQueue = Volley.newRequestQueue(this, new HttpTaskHandler(sslSocketFactory, requestMode));

        try {
            // The first load uses request method 0 against the O endpoint. A construction or
            // queueing error shows a toast and leaves the screen without data.
            PackageNameRequest stringRequest = new PackageNameRequest(this, rangdaran,
                    new HttpTaskHandler(this, 7),
                    new ErrorReporter(19), 0);
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }
        // pb is looked up after the request is queued. Volley posts responses to the main thread,
        // so none can be handled before onCreate returns and pb is set.
        pb = findViewById(R.id.pb);

        String manufacturer = Build.MANUFACTURER;
        String deviceName;

        // When the model already begins with the manufacturer name, the model alone is used;
        // otherwise only the manufacturer is taken, in both cases with the first letter
        // upper-cased.
        if (Build.MODEL.startsWith(manufacturer)) {
            deviceName = capitalizeFirst(Build.MODEL);
        } else {
            deviceName = capitalizeFirst(manufacturer) ;
        }
        // Both views share one ModeClickListener type and are told apart by the mode number passed
        // in.
        refresh.setOnClickListener(new ModeClickListener(this, 0));
        refresh2.setOnClickListener(new ModeClickListener(this, 1));
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    /**
     * The empty override means taps on list rows do nothing in this class.
     */
    @Override
    public final void onListItemClick(ListView listView, View view, int position, long id) {}
}
