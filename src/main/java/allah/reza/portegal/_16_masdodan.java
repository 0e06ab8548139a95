package allah.reza.portegal;

import android.app.ListActivity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.tapsell.plus.ErrorReporter;
import ir.tapsell.plus.FormRequest;
import ir.tapsell.plus.HttpTaskHandler;
import ir.tapsell.plus.NavigationClickListener2;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.File;

import javax.net.ssl.SSLSocketFactory;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Server-blocked users ("مسدودشدگان"). The list request goes to url (base +
 * "Omomi/Masdodan.php") with FormRequest mode 0; HttpTaskHandler kind 9 fills the arrays and sets
 * MasdodListAdapter. A row button (ListItemClickListener 8) stores the row id in selectedId and
 * posts FormRequest mode 1 to the same url; its reply (ResponseDispatcher2 kind 9) clicks
 * refreshButton, which sends the list request again through NavigationClickListener2 7.
 */
public class _16_masdodan extends ListActivity {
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
    public Button refreshButton;
    public ProgressBar progressBar;
    public int count = 0;
    public String selectedId = "";
    public String idValue = "";
    public String s1Value = "", s3Value = "", s4Value = "", s5Value = "", s6Value = "", s7Value = "", s8Value = "";
    public String s9Value = "", s10Value = "", s11Value = "", s12Value = "", s13Value = "", s14Value = "", s15Value = "";
    public String[] idValues;
    public String[] s1Values;
    public String[] s3Values;
    public String[] s4Values;
    public String[] s4ValuesCopy;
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
    // Read by MasdodListAdapter (zoneList items, titleList name, extraList code) and by
    // ListItemClickListener 8 (entryKeys, the row id sent as selectedId); HttpTaskHandler kind 9
    // points them at the parsed arrays.
    public String[] zoneList;
    public String[] titleList;
    public String[] extraList;
    public String[] entryKeys;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout._16_masdodan);
        getWindow().setStatusBarColor(Color.parseColor("#000000"));
        titleView = (TextView) findViewById(R.id.tv4);
        refreshButton = (Button) findViewById(R.id.bref);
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
            url = serverUrl + folderName + "/" + "Masdodan.php";
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "try_dialog_taghirat", Toast.LENGTH_LONG).show();
        }

        SSLSocketFactory sf = _01_start.createSslSocketFactory(this);
        client = Volley.newRequestQueue(this, new HttpTaskHandler(sf, 3));
        try {
            FormRequest request = new FormRequest(this, url, new HttpTaskHandler(this, 9), new ErrorReporter(25), 0);
            client.add(request);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }

        refreshButton.setOnClickListener(new NavigationClickListener2(this, 7));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so inflated views pass through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
