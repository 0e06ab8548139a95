/*
 * Sets up the lucky-wheel screen. onCreate binds the views and fonts, then builds an SSL socket
 * factory from a certificate in res/raw and creates a Volley queue that uses it. It opens an
 * encrypted SQLCipher database, reads the server base address and other values from TABLE_ATAN,
 * builds the wheel URLs from that address and queues a check request. The spin button's listener
 * and the response dispatcher both receive this activity and work through its public fields. The
 * order matters: the queue must exist before the request is added, and www must be read before the
 * URLs are built.
 */
package allah.reza.portegal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import ir.tapsell.plus.ResponseDispatcher;
import ir.tapsell.plus.ActionClickListener;
import ir.tapsell.plus.WheelBRequest;
import ir.tapsell.plus.HttpTaskHandler;
import com.android.volley.toolbox.Volley;
import ir.tapsell.plus.TaskHolder;
import com.android.volley.RequestQueue;
import ir.tapsell.plus.DialogActionListener;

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

public class gardoone_b1 extends Activity {
    /**
     * This is a cursor over all TABLE_ATAN rows, positioned by index in onCreate.
     */
    public Cursor c;
    public File dbfile;
    public SQLiteDatabase db;
    public LinearLayout l1;
    public ImageView lb4;
    public gardoone_b2 luckyWheel;
    public RequestQueue requestQueue;
    public Button spinButton;
    public TextView text7;
    public TextView text9;
    /**
     * The same value serves as the spin listener's code and the check request's mode.
     */
    public static final int ZERO_VALUE = 0;
    public final String dbname = "database.db";
    /**
     * This is the base address read from the database and the prefix of every server URL; it stays
     * "" if the read fails.
     */
    public String www = "";
    public String versionC = "";
    public String domainD = "N";
    public String idID = "id";
    /**
     * This is built at the end of onCreate; unlike the check URL, it is kept as a field.
     */
    public String url_Gardoone = "";
    public final int six = 1;
    public final String main_folder = "Omomi";

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gardoone_b);
        this.l1 = (LinearLayout) findViewById(R.id.l1);
        this.lb4 = (ImageView) findViewById(R.id.gifBackground);
        // Using the application context ties the Glide load to the app's lifecycle, not this
        // activity's.
        Glide.with(getApplicationContext()).asGif().load(R.drawable.win).into(this.lb4);
        this.luckyWheel = (gardoone_b2) findViewById(R.id.lucky_wheel);
        this.spinButton = (Button) findViewById(R.id.spin_button);
        this.text7 = (TextView) findViewById(R.id.tv7);
        this.text9 = (TextView) findViewById(R.id.tv9);
        Typeface font7 = Typeface.createFromAsset(getAssets(), "Fonts/f7.ttf");
        this.spinButton.setTypeface(font7);
        this.text7.setTypeface(font7);
        this.text9.setTypeface(font7);
        SSLSocketFactory sslSocketFactory = null;
        // Trust only the CA certificate bundled in res/raw
        try {
            // On API 23 and below the "BC" provider is requested explicitly; newer versions use
            // the default provider.
            CertificateFactory cf = Build.VERSION.SDK_INT <= 23 ? CertificateFactory.getInstance("X.509", "BC") : CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance("BKS");
            InputStream in = getApplicationContext().getResources().openRawResource(R.raw.cert);
            Certificate ca = cf.generateCertificate(in);
            try {
                // load(null, null) initializes an empty keystore, which setCertificateEntry
                // requires; without it a KeyStoreException is thrown.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", ca);
            } finally {
                // The finally block closes the raw stream even if load or setCertificateEntry
                // throws.
                in.close();
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is sent; trust comes only from the
            // keystore built above.
            context.init(null, tmf.getTrustManagers(), null);
            sslSocketFactory = context.getSocketFactory();
        } catch (Exception e) {
            // Any failure here becomes an AssertionError, so onCreate stops and does not fall back
            // to default trust.
            throw new AssertionError(e);
        }
        // Every request on this queue goes through the factory built above.
        this.requestQueue = Volley.newRequestQueue(this, new HttpTaskHandler(sslSocketFactory, 3));
        this.spinButton.setOnClickListener(new ActionClickListener(this, ZERO_VALUE));
        try {
            // loadLibs must run before SQLCipher can open any database.
            SQLiteDatabase.loadLibs(this);
            this.dbfile = getDatabasePath(this.dbname);
            // mkdirs makes sure the databases directory exists before the file is created.
            this.dbfile.getParentFile().mkdirs();
            this.db = SQLiteDatabase.openOrCreateDatabase(this.dbfile, "qwqw", (SQLiteDatabase.CursorFactory) null);
        } catch (Exception e2) {
            // On open failure the file is deleted and opened once more. That retry is not guarded,
            // so a second failure escapes onCreate, and the deletion discards stored rows.
            this.dbfile.delete();
            SQLiteDatabase.loadLibs(this);
            this.dbfile = getDatabasePath(this.dbname);
            this.dbfile.getParentFile().mkdirs();
            this.db = SQLiteDatabase.openOrCreateDatabase(this.dbfile, "qwqw", (SQLiteDatabase.CursorFactory) null);
        }
        try {
            this.c = this.db.rawQuery("SELECT * FROM TABLE_ATAN", null);
            // This update runs after the query and writes column s2 of the row with ID '1'.
            this.db.execSQL("UPDATE TABLE_ATAN SET s2 = 'new_edits_on' WHERE ID = '1'");
            // Positions are zero-based: 8 - 1 is the eighth row (index 7), 19 - 1 is index 18, 3 -
            // 1 is index 2, and 5 is the sixth row.
            this.c.moveToPosition(8 - 1);
            this.www = this.c.getString(1);
            this.c.moveToPosition(19 - 1);
            this.idID = this.c.getString(2);
            this.c.moveToPosition(3 - 1);
            this.domainD = this.c.getString(2);
            this.c.moveToPosition(5);
            this.versionC = String.valueOf(this.c.getString(4));
        } catch (Exception e3) {
            // Fewer rows or a missing table land here. Fields read before the failure keep their
            // new values, and the rest keep their defaults.
            Toast.makeText(this, "start_03", Toast.LENGTH_LONG).show();
        }
        // With www left at "", this becomes "Omomi/Gardoone_B.php".
        this.url_Gardoone = this.www + this.main_folder + "/Gardoone_B.php";
        String url_Gardoone_check = this.www + this.main_folder + "/Gardoone_check_B.php";
        // The check runs last, once www is known, and its response goes to a ResponseDispatcher
        // holding this activity with code 13.
        this.requestQueue.add(new WheelBRequest(this, url_Gardoone_check, new ResponseDispatcher(this, 13), new TaskHolder(3), ZERO_VALUE));
    }

    /**
     * Shows a one-button dialog telling the user to buy a wheel ticket from the store; the button
     * goes to DialogActionListener with code 23. Build failures show the "chat_22" toast.
     */
    public void showErrorDialog() {
        try {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_gardoone);
            TextView text2 = (TextView) dialog.findViewById(R.id.tv1);
            TextView text3 = (TextView) dialog.findViewById(R.id.tv2);
            Button button2 = (Button) dialog.findViewById(R.id.b1);
            Typeface font7 = Typeface.createFromAsset(getAssets(), "Fonts/f7.ttf");
            text2.setTypeface(font7);
            text3.setTypeface(font7);
            button2.setTypeface(font7);
            text2.setText("خطا");
            text3.setText("ابتدا باید از فروشگاه پرتقال\nبلیت گردونه شانس تهیه نمایید!");
            button2.setText("فروشگاه");
            button2.setBackgroundResource(R.drawable.z_banafsh);
            button2.setOnClickListener(new DialogActionListener(this, dialog, 23));
            dialog.show();
        } catch (Exception e) {
            Toast.makeText(this, "chat_22", Toast.LENGTH_LONG).show();
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // finish comes first, so the activity closes whatever the check below finds; startActivity
        // still works afterwards.
        finish();
        // Only when text7 holds this fixed word is the start screen reopened, with a toast
        // pointing to the chat.
        if (this.text7.getText().toString().toLowerCase().contains("تبریک".toLowerCase())) {
            Intent intent = new Intent(this, _01_start.class);
            startActivity(intent);
            Toast.makeText(this, "برو توی چت تا بچه ها مقامت رو ببینن \ud83d\ude0a\ud83d\udc96", Toast.LENGTH_LONG).show();
        }
    }
}
