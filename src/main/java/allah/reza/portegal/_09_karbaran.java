package allah.reza.portegal;

import android.app.ListActivity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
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
 * Users list ("تعداد کاربران"). loadData() posts ServerRequest mode 5 (datas1 = pageStart, the
 * offset of the page) to url (base + "Omomi/Karbaran.php"); ResponseDispatcher kind 8 fills the
 * sixteen arrays, sets KarbaranAdapter (rows open _04_pm through ListItemClickListener 2), prints
 * s12 of the last row as the user count and, on the first reply, calls setupSpinner, whose pages of
 * PAGE_SIZE users pick pageStart. bref calls loadData() again through NavigationClickListener2 2.
 */
public class _09_karbaran extends ListActivity {
    public final String databaseName = "database.db";
    public final String folderName = "Omomi";
    public final int pageOffset = 1;
    public File databaseFile;
    public static final int PAGE_SIZE = 50;
    public SQLiteDatabase db;
    public Cursor cursor;
    public String serverUrl = "";
    public String url = "";
    public String pageStart = "0";
    public int pageCount = 0;
    public RequestQueue requestQueue;
    public TextView titleView;
    public TextView refreshText;
    public ProgressBar progressBar;
    public Spinner spinner;
    public String nameText = "", valueText = "", phoneText = "", emailText = "", addressText = "";
    public String cityText = "", countText = "", codeText = "", tagText = "", dateText = "";
    public String timeText = "", levelText = "", maxValueText = "", sortText = "", filterText = "";
    public String[] entryKeys;
    public String[] entryLabels;
    public String[] rowKeys;
    public String[] rowIcons;
    public String[] titleLabels;
    public String[] subtitleLabels;
    public String[] categoryLabels;
    public String[] categoryIcons;
    public String[] entryNames;
    public String[] entryValues;
    public String[] groupNames;
    public String[] groupValues;
    public String[] itemKeys;
    public String[] itemValues;
    public String[] rowLabels;
    public String[] rowValues;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout._09_karbaran);
        getWindow().setStatusBarColor(Color.parseColor("#000000"));
        titleView = (TextView) findViewById(R.id.tv4);
        refreshText = (TextView) findViewById(R.id.bref);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        spinner = (Spinner) findViewById(R.id.spinner);

        try {
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            databaseFile.getParentFile().mkdirs();
            db = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            cursor = db.rawQuery("SELECT * FROM TABLE_ATAN", null);
            // Row 8 - pageOffset, that is row 7, holds the server address in column 1.
            cursor.moveToPosition(8 - pageOffset);
            serverUrl = cursor.getString(1);
            url = serverUrl + folderName + "/" + "Karbaran.php";
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "try_dialog_taghirat", Toast.LENGTH_LONG).show();
        }

        SSLSocketFactory sf = _01_start.createSslSocketFactory(this);
        requestQueue = Volley.newRequestQueue(this, new HttpTaskHandler(sf, 3));
        loadData();

        refreshText.setOnClickListener(new NavigationClickListener2(this, 2));
    }

    /**
     * Asks for the page of users starting at pageStart; the reply is handled by ResponseDispatcher
     * kind 8.
     */
    public final void loadData() {
        try {
            ServerRequest request = new ServerRequest(this, url, new ResponseDispatcher(this, 8), new ErrorReporter(13), 5);
            requestQueue.add(request);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fills the spinner with one entry per page of PAGE_SIZE users, from the user count in
     * maxValueText (s12 of the last row of the first reply). Picking a page reloads the list from
     * that page (KarbaranSpinnerListener).
     */
    public static void setupSpinner(_09_karbaran karbaran) {
        try {
            int total = Integer.parseInt(karbaran.maxValueText.trim());
            int pages = Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE);
            String[] entries = new String[pages];
            for (int i = 0; i < pages; i++) {
                entries[i] = (i * PAGE_SIZE + 1) + " - " + Math.min(total, (i + 1) * PAGE_SIZE);
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(karbaran, android.R.layout.simple_spinner_item, entries);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            karbaran.spinner.setAdapter(adapter);
            karbaran.spinner.setOnItemSelectedListener(new KarbaranSpinnerListener(karbaran));
        } catch (Exception ex) {
            Toast.makeText(karbaran.getApplicationContext(), "inbox_17", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so inflated views pass through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
