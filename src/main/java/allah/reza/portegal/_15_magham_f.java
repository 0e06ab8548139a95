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

import ir.tapsell.plus.ErrorReporter;
import ir.tapsell.plus.HttpTaskHandler;
import ir.tapsell.plus.NavigationClickListener2;
import ir.tapsell.plus.ResponseDispatcher;
import ir.tapsell.plus.ServerRequest;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.File;

import javax.net.ssl.SSLSocketFactory;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Rank sellers list ("مقام فروشان"). The list request goes to url (base +
 * "Omomi/Magham_Froshan.php") with ServerRequest mode 9; ResponseDispatcher kind 10 fills the
 * arrays and sets MaghamListAdapter, whose rows open _04_pm (ListItemClickListener 7 reads db,
 * cursor, entryLabels and entryKeys). bref sends the request again through
 * NavigationClickListener2 6.
 */
public class _15_magham_f extends ListActivity {
    public final String databaseName = "database.db";
    public final String folderName = "Omomi";
    public final int pageOffset = 1;
    public File databaseFile;
    public SQLiteDatabase db;
    public Cursor cursor;
    public String serverUrl = "";
    public String url = "";
    public RequestQueue client;
    public TextView titleView;
    public TextView refreshText;
    public ProgressBar progressBar;
    public int totalCount = 0;
    public String idValue = "";
    public String s1Value = "", s3Value = "", s4Value = "", s5Value = "", s6Value = "", s7Value = "", s8Value = "";
    public String s9Value = "", s10Value = "", s11Value = "", s12Value = "", s13Value = "", s14Value = "", s15Value = "";
    public String[] idValues;
    public String[] s1Values;
    public String[] repeatedS4Values;
    public String[] s3Values;
    public String[] s4Values;
    public String[] s5Values;
    public String[] s6Values;
    public String[] s7Values;
    public String[] s8Values;
    public String[] s9Values;
    public String[] s10Values;
    public String[] s11Values;
    public String[] s12Values;
    public String[] s13Values;
    public String[] s14Values;
    public String[] s15Values;
    public String[] s16Values;
    // Read by MaghamListAdapter (yearList items, zoneList name, extraList code) and by
    // ListItemClickListener 7 (entryLabels key, entryKeys code); ResponseDispatcher kind 10 points
    // them at the parsed arrays.
    public String[] yearList;
    public String[] zoneList;
    public String[] extraList;
    public String[] entryLabels;
    public String[] entryKeys;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout._15_magham_f);
        getWindow().setStatusBarColor(Color.parseColor("#000000"));
        titleView = (TextView) findViewById(R.id.tv4);
        refreshText = (TextView) findViewById(R.id.bref);
        progressBar = (ProgressBar) findViewById(R.id.pb);

        try {
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            databaseFile.getParentFile().mkdirs();
            db = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            cursor = db.rawQuery("SELECT * FROM TABLE_ATAN", null);
            // Row 8 - pageOffset, that is row 7, holds the server address in column 1.
            cursor.moveToPosition(8 - pageOffset);
            serverUrl = cursor.getString(1);
            url = serverUrl + folderName + "/" + "Magham_Froshan.php";
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "try_dialog_taghirat", Toast.LENGTH_LONG).show();
        }

        SSLSocketFactory sf = _01_start.createSslSocketFactory(this);
        client = Volley.newRequestQueue(this, new HttpTaskHandler(sf, 3));
        try {
            ServerRequest request = new ServerRequest(this, url, new ResponseDispatcher(this, 10), new ErrorReporter(24), 9);
            client.add(request);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }

        refreshText.setOnClickListener(new NavigationClickListener2(this, 6));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so inflated views pass through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
