/*
 * Opens the encrypted app database and reads a status value and a server address from fixed rows
 * of TABLE_ATAN. From them it builds the Rang_Froshan.php address under Omomi/-/. It then creates
 * a TLS socket factory that trusts only the bundled cert resource, builds a Volley request queue
 * with it and enqueues one request to that address. All of this happens in onCreate in this order,
 * because the request depends on base_url from the database step and on sf from the TLS step.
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

import ir.tapsell.plus.HttpTaskHandler;
import com.android.volley.toolbox.Volley;
import ir.tapsell.plus.ServerRequest;
import ir.tapsell.plus.ErrorReporter;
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

public class _14_rang_f extends ListActivity {
    public String status = "";
    public final String db_name = "database.db";
    public final String folder_name = "Omomi";
    /**
     * Placed between folder_name and the script name, so the path becomes
     * Omomi/-/Rang_Froshan.php.
     */
    public final String new_folder_name = "-/";
    public File db_file;
    public SQLiteDatabase myDB;
    public Cursor cursor;
    public TextView tvhead;
    public TextView bref;
    public ProgressBar pb;
    public String server_url = "";
    /**
     * Left as this relative path if the database reads in onCreate fail, and the request is then
     * queued with it.
     */
    public String base_url = "jadid/Rang_Froshan.php";
    /**
     * Gives row 8 - 1 = 7, the eighth row of TABLE_ATAN, as the source of server_url.
     */
    public final int deviation = 1;
    public String pref_url = "";
    public String cat_title = "";
    public String cat_name_str = "";
    public String image_url = "";
    public String title_str = "";
    public String subtitle_str = "";
    public String value_str = "";
    public String date_str = "";
    public String author_str = "";
    public String cat_str = "";
    public String tags_str = "";
    public String source_str = "";
    public String version_str = "";
    public String size_str = "";
    public String word_str = "";
    public int try_state = 0;
    public RequestQueue Select;
    public String[] code_arr;
    public String[] mirror_arr;
    public String[] title_arr;
    public String[] subtitle_arr;
    public String[] date_arr;
    public String[] download_arr;
    public String[] author_arr;
    public String[] size_arr;
    public String[] note_arr;
    public String[] tag_arr;
    public String[] desc_arr;
    public String[] image_url_arr;
    public String[] word_arr;
    public String[] year_arr;
    public String[] state_arr;
    public String[] extra_arr;
    public String[] type_arr;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Has to come before setContentView; a later call throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout._14_rfroshan);
        tvhead = (TextView) findViewById(R.id.tv4);
        bref = (TextView) findViewById(R.id.bref);

        // SQLCipher's native code must be loaded before the database is opened, and the mkdirs
        // call below creates the databases folder when missing.
        SQLiteDatabase.loadLibs(this);
        db_file = getDatabasePath(db_name);
        db_file.getParentFile().mkdirs();
        myDB = SQLiteDatabase.openOrCreateDatabase(db_file, "qwqw", null);
        // This first query is not guarded: a missing table or fewer than six rows makes getString
        // throw out of onCreate.
        cursor = myDB.rawQuery("SELECT * FROM TABLE_ATAN", null);
        cursor.moveToPosition(5);
        String key1 = cursor.getString(3);
        String key2 = cursor.getString(4);
        // status is read before server_url. With server_url "S/", base_url becomes
        // "S/Omomi/-/Rang_Froshan.php"; a failure in either read shows a toast and leaves base_url
        // at its initial value.
        try {
            cursor = myDB.rawQuery("SELECT * FROM TABLE_ATAN", null);
            cursor.moveToPosition(6);
            status = String.valueOf(cursor.getString(3));
            cursor.moveToPosition(8 - deviation);
            server_url = cursor.getString(1);
            base_url = server_url + folder_name + "/" + new_folder_name + "Rang_Froshan.php";
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "try_dialog_taghirat", Toast.LENGTH_LONG).show();
        }
        // The local cursor shadows the field. The read value is dropped, and only a failure shows,
        // as a toast.
        try {
            android.database.Cursor cursor = myDB.rawQuery("SELECT * FROM TABLE_ATAN", null);
            cursor.moveToPosition(14);
            cursor.getString(2);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }
        // An empty TABLE_SET makes position 0 invalid, so getString throws and a toast is shown.
        try {
            android.database.Cursor cursor = myDB.rawQuery("SELECT * FROM TABLE_SET", null);
            cursor.moveToPosition(0);
            cursor.getString(1);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }

        TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String uVersion = android.os.Build.VERSION.RELEASE;
        TelephonyManager mngr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String CarrierName = tManager.getNetworkOperatorName();
        status.equals("1");
        SSLSocketFactory sf;
        // Builds a trust manager from a keystore holding only the cert resource, so sf accepts
        // only server chains leading to that certificate. On API 23 and below the certificate
        // factory uses the BC provider.
        try {
            // Loading CAs from an InputStream
            CertificateFactory cf = Build.VERSION.SDK_INT <= 23 ? CertificateFactory.getInstance("X.509", "BC") : CertificateFactory.getInstance("X.509");
            Certificate ca;

            KeyStore keyStore = KeyStore.getInstance("BKS");
            InputStream caInput = getApplicationContext().getResources().openRawResource(R.raw.cert);
            ca = cf.generateCertificate(caInput);
            try {
                // load(null, null) must run before setCertificateEntry, or KeyStoreException is
                // thrown; the finally closes the stream either way.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", ca);
            } finally {
                caInput.close();
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, trustManagerFactory.getTrustManagers(), null);
            sf = context.getSocketFactory();

        } catch (Exception e) {
            // Any failure while building sf stops the activity with an AssertionError.
            throw new AssertionError(e);
        }

        Select = Volley.newRequestQueue(this, new HttpTaskHandler(sf, 3));
        try {

            // The response listener is built from this activity and 8 and is handed to the request
            // with an error listener built from 23.
            ResponseDispatcher2 stringRequest = new ResponseDispatcher2(this, 8);
            final ErrorReporter errorListener = new ErrorReporter(23);
            ServerRequest requ = new ServerRequest(this, base_url, stringRequest, errorListener, 8);
            Select.add(requ);

        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }

        pb = (ProgressBar) findViewById(R.id.pb);
        String manufacture = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;

        // startsWith is case-sensitive: manufacturer "abc" with model "abc 5" picks the model,
        // while model "Abc 5" picks the manufacturer.
        if (model.startsWith(manufacture)) {
            capitalize(model);
        } else {
            capitalize(manufacture);
        }

        bref.setOnClickListener(new NavigationClickListener2(this, 5));

    }

    /**
     * Changes only the first char: "abc" gives "Abc", an already upper-case start is returned
     * unchanged, and null or "" gives "".
     */
    public static String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        final char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    /**
     * Empty override, so tapping a list row has no effect on this screen.
     */
    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {


    }

    /**
     * Called before onCreate, so wrapping the base context here routes all of this activity's
     * inflation through ViewPump.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
