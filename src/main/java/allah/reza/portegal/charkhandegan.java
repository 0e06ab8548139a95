package allah.reza.portegal;

import android.app.ListActivity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.tapsell.plus.HttpTaskHandler;
import ir.tapsell.plus.NavigationClickListener2;
import ir.tapsell.plus.ResponseDispatcher;
import ir.tapsell.plus.ServerRequest;
import ir.tapsell.plus.TaskHolder;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.File;

import javax.net.ssl.SSLSocketFactory;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Top lucky-wheel players ("برترین ها"). The list request goes to serverUrl (base +
 * "Omomi/Charkhandegan.php") with ServerRequest mode 11; ResponseDispatcher kind 12 keeps id, s1,
 * s4 and s15 of each row in items, labels, keys and values and sets PhoneRankAdapter. bref sends
 * the request again through NavigationClickListener2 10.
 */
public class charkhandegan extends ListActivity {
    public final String databaseName = "database.db";
    public final String folderName = "Omomi";
    public final int pageOffset = 1;
    public File databaseFile;
    public SQLiteDatabase database;
    public Cursor cursor;
    public String baseUrl = "";
    public String serverUrl = "";
    public RequestQueue requestQueue;
    public TextView footerView;
    public TextView refreshText;
    public ProgressBar progressBar;
    public int counter = 0;
    public String pendingText = "";
    public String pendingInfo = "";
    public String pendingHint = "";
    public String[] items;
    public String[] labels;
    public String[] keys;
    public String[] values;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charkhandegan);
        getWindow().setStatusBarColor(Color.parseColor("#000000"));
        footerView = (TextView) findViewById(R.id.tv4);
        refreshText = (TextView) findViewById(R.id.bref);
        progressBar = (ProgressBar) findViewById(R.id.pb);

        try {
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            databaseFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            // Row 8 - pageOffset, that is row 7, holds the server address in column 1.
            cursor.moveToPosition(8 - pageOffset);
            baseUrl = cursor.getString(1);
            serverUrl = baseUrl + folderName + "/" + "Charkhandegan.php";
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "try_dialog_taghirat", Toast.LENGTH_LONG).show();
        }

        SSLSocketFactory sf = _01_start.createSslSocketFactory(this);
        requestQueue = Volley.newRequestQueue(this, new HttpTaskHandler(sf, 3));
        try {
            ServerRequest request = new ServerRequest(this, serverUrl, new ResponseDispatcher(this, 12), new TaskHolder(1), 11);
            requestQueue.add(request);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }

        refreshText.setOnClickListener(new NavigationClickListener2(this, 10));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so inflated views pass through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
