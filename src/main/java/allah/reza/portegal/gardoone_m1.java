/*
 * Runs the lucky wheel screen. onCreate shows the layout and an animated GIF background, then
 * builds a Volley queue whose TLS layer trusts a certificate bundled as a raw resource. It then
 * opens the SQLCipher database and reads the host and other settings from TABLE_ATAN. Last, it
 * queues a check request, so the database read must come before the URLs are built. Pressing back
 * after a winning message returns to _01_start.
 */
package allah.reza.portegal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import ir.tapsell.plus.ActionClickListener;
import ir.tapsell.plus.HttpTaskHandler;
import ir.tapsell.plus.AppInfoProvider;
import com.android.volley.toolbox.Volley;
import ir.tapsell.plus.TaskHolder;
import ir.tapsell.plus.ResponseDispatcher2;
import com.android.volley.RequestQueue;
import ir.tapsell.plus.DialogActionListener;

import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class gardoone_m1 extends Activity {
    public gardoone_m2 wheelView;
    public Button spinButton;
    public TextView statusText;
    public TextView infoText;
    public String text = "";
    public LinearLayout mainLayout;
    public ImageView gifBackground;

    public RequestQueue adManager;

    public SQLiteDatabase database;

    public File databaseFile;
    public final String databaseName = "database.db";
    public Cursor cursor;

    /**
     * These defaults stay in place when the TABLE_ATAN read in onCreate fails.
     */
    public String flag = "N";
    public String status = "id";

    public final String baseUrl = "Omomi";

    /**
     * Read from TABLE_ATAN; if that read fails it stays empty, and the URLs built in onCreate then
     * start with Omomi.
     */
    public String host = "";
    /**
     * Subtracted from row numbers in onCreate, so 8 - offset reads cursor position 7.
     */
    public final int offset = 1;
    public String mainUrl = "";

    @SuppressLint("SetTextI18n")
    public final void showErrorDialog() {
        try {
            Dialog dialog = new Dialog(gardoone_m1.this);
            dialog.setContentView(R.layout.dialog_gardoone);
            @SuppressLint("CutPasteId")
            TextView tv1 = dialog.findViewById(R.id.tv1);
            @SuppressLint("CutPasteId")
            TextView tv2 = dialog.findViewById(R.id.tv2);
            @SuppressLint("CutPasteId")
            Button b1 = dialog.findViewById(R.id.b1);

            AssetManager am = getAssets();
            @SuppressLint("UseCompatLoadingForDrawables")
            Typeface typeface =  Typeface.createFromAsset(am, String.format(Locale.US, "Fonts/f7.ttf"));
            tv1.setTypeface(typeface);
            tv2.setTypeface(typeface);
            b1.setTypeface(typeface);

            tv1.setText("خطا");
            tv2.setText("ابتدا باید از فروشگاه پرتقال\nبلیت گردونه شانس تهیه نمایید!");
            b1.setText("فروشگاه");
            b1.setBackgroundResource(R.drawable.z_banafsh);

            // DialogActionListener with code 24 decides what the button does and receives this
            // dialog as well.
            b1.setOnClickListener(new DialogActionListener(gardoone_m1.this, dialog, 24));

            dialog.show();
        } catch (Exception e) {
            Toast.makeText(gardoone_m1.this, "chat_22", Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint({"SetTextI18n", "NewApi"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gardoone_m);

        mainLayout = findViewById(R.id.l1);


        gifBackground = findViewById(R.id.gifBackground);


        // پس‌زمینه متحرک GIF
        RequestManager manager = Glide.with(getApplicationContext());
        manager.asGif()
                .load(R.drawable.win)
                .into(gifBackground);


        // مقداردهی ویجت‌ها
        wheelView = findViewById(R.id.lucky_wheel);
        spinButton = findViewById(R.id.spin_button);
        statusText = findViewById(R.id.tv7);
        infoText = findViewById(R.id.tv9);



        AssetManager am = getAssets();
        @SuppressLint("UseCompatLoadingForDrawables")
        Typeface typeface =  Typeface.createFromAsset(am, String.format(Locale.US, "Fonts/f7.ttf"));
        spinButton.setTypeface(typeface);
        statusText.setTypeface(typeface);
        infoText.setTypeface(typeface);

        SSLContext sslContext;

        // Loading CAs from an InputStream
        CertificateFactory cf;
        try {
            // On API 23 and below the X.509 factory is requested from the BC provider by name;
            // newer versions use the default provider.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                cf = CertificateFactory.getInstance("X.509", "BC");
            } else {
                cf = CertificateFactory.getInstance("X.509");
            }

            KeyStore keyStore = KeyStore.getInstance("BKS");

            InputStream cert = getApplicationContext().getResources().openRawResource(R.raw.cert);
            Certificate ca = cf.generateCertificate(cert);

            try {
                // Creating a KeyStore containing our trusted CAs
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", ca);
            } finally {
                cert.close();
            }

            // Creating a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Creating an SSLSocketFactory that uses our TrustManager
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
        } catch (Exception e) {
            // Rethrowing keeps sslContext definitely assigned for the queue below, so any failure
            // ends onCreate with an AssertionError.
            throw new AssertionError(e);
        }

        // HttpTaskHandler receives the socket factory from the context built above; the check
        // request at the end of onCreate goes into this queue.
        adManager = Volley.newRequestQueue(this, new HttpTaskHandler(sslContext.getSocketFactory(), 3));


        spinButton.setOnClickListener(new ActionClickListener(this, 1));

        try {
            // بارگذاری کتابخانه SQLCipher
            SQLiteDatabase.loadLibs(this);
            // ایجاد مسیر پایگاه داده
            databaseFile = getDatabasePath(databaseName);
            databaseFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
        } catch (Exception ex) {
            // در صورت بروز خطا، حذف و بارگذاری مجدد انجام شود
            databaseFile.delete();
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            databaseFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
        }

        try {
            // Positions are zero-based and shifted by offset: host comes from position 7, status
            // from 18 and flag from 2, while text uses position 5 without the shift. An exception
            // such as too few rows stops the reads there and only shows start_03, leaving later
            // fields at their defaults.
            cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            database.execSQL("UPDATE TABLE_ATAN SET s2 = 'new_edits_on' WHERE ID = '1'");
            cursor.moveToPosition(8 - offset);
            host = cursor.getString(1);
            cursor.moveToPosition(19 - offset);
            status = cursor.getString(2);
            cursor.moveToPosition(3 - offset);
            flag = cursor.getString(2);
            cursor.moveToPosition(5);
            // String.valueOf turns a null column into the text "null" instead of leaving text
            // null.
            text = String.valueOf(cursor.getString(4));
        } catch (Exception ex) {
            Toast.makeText(this, "start_03", Toast.LENGTH_LONG).show();
        }

        // With host stored as X, mainUrl becomes XOmomi/Gardoone_M.php; nothing is inserted
        // between them, so any separator must already be in the stored host.
        mainUrl = String.valueOf(host + baseUrl + "/Gardoone_M.php");

        String checkUrl = host + baseUrl + "/Gardoone_check_M.php";
        ResponseDispatcher2 dispatcher = new ResponseDispatcher2(this, 11);
        TaskHolder task = new TaskHolder(5);

        AppInfoProvider gardooneCheckRequest = new AppInfoProvider(this, checkUrl, dispatcher, task, 0);
        // اضافه کردن درخواست به صف
        adManager.add(gardooneCheckRequest);
    }

    @Override
    public final void onBackPressed() {
        // finish() only marks the activity to close, and the check below still runs. When
        // statusText holds the congratulation word, it opens _01_start and shows a toast that
        // points the user to the chat.
        finish();

        if(statusText.getText().toString().toLowerCase().contains("تبریک".toLowerCase())){
            Intent intent = new Intent(gardoone_m1.this, _01_start.class);
            startActivity(intent);
            Toast.makeText(gardoone_m1.this, "برو توی چت تا بچه ها مقامت رو ببینن \uD83D\uDE0A\uD83D\uDC96", Toast.LENGTH_LONG).show();
        }
    }
}
