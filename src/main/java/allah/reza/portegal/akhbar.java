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
import ir.tapsell.plus.ResponseDispatcher2;
import ir.tapsell.plus.ServerRequest;
import ir.tapsell.plus.TaskHolder;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * News headlines of lucky-wheel winners ("سرخط خبرها"). The list request goes to pageUrl (base +
 * "Omomi/Akhbar.php") with ServerRequest mode 10; ResponseDispatcher2 kind 10 fills ids and
 * s1Values to s16Values and sets AkhbarAdapter, whose rows open _04_pm (ListItemClickListener 10
 * reads db, cursor, entryLabels and entryKeys). bref sends the request again through
 * NavigationClickListener2 9.
 */
public class akhbar extends ListActivity {
    public final String databaseName = "database.db";
    public final String folderName = "Omomi";
    public final int pageOffset = 1;
    public File databaseFile;
    public SQLiteDatabase db;
    public Cursor cursor;
    public String serverUrl = "";
    public String pageUrl = "";
    public RequestQueue requestManager;
    public TextView titleText;
    public TextView refreshText;
    public ProgressBar loadingView;
    public int itemCount = 0;
    public String rowId = "";
    public String rowS1 = "", rowS2 = "", rowS3 = "", rowS4 = "", rowS5 = "", rowS6 = "", rowS7 = "";
    public String rowS8 = "", rowS9 = "", rowS10 = "", rowS11 = "", rowS12 = "", rowS13 = "", rowS14 = "", rowS15 = "";
    public String[] ids;
    public String[] s1Values;
    public String[] s2Values;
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
    // Read by AkhbarAdapter (columnValues items and code, columnNames code, columnTypes name,
    // menuLinks date, menuHints time, menuTitles ranks won, menuCodes "yyyy-MM-dd HH:mm:ss") and
    // by ListItemClickListener 10 (entryLabels key, entryKeys code); ResponseDispatcher2 kind 10
    // points them at the parsed arrays.
    public String[] columnValues;
    public String[] columnNames;
    public String[] columnTypes;
    public String[] menuLinks;
    public String[] menuHints;
    public String[] menuTitles;
    public String[] menuCodes;
    public String[] entryLabels;
    public String[] entryKeys;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.akhbar);
        getWindow().setStatusBarColor(Color.parseColor("#000000"));
        titleText = (TextView) findViewById(R.id.tv4);
        refreshText = (TextView) findViewById(R.id.bref);
        loadingView = (ProgressBar) findViewById(R.id.pb);

        try {
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            databaseFile.getParentFile().mkdirs();
            db = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            cursor = db.rawQuery("SELECT * FROM TABLE_ATAN", null);
            // Row 8 - pageOffset, that is row 7, holds the server address in column 1.
            cursor.moveToPosition(8 - pageOffset);
            serverUrl = cursor.getString(1);
            pageUrl = serverUrl + folderName + "/" + "Akhbar.php";
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "try_dialog_taghirat", Toast.LENGTH_LONG).show();
        }

        SSLSocketFactory sf = _01_start.createSslSocketFactory(this);
        requestManager = Volley.newRequestQueue(this, new HttpTaskHandler(sf, 3));
        try {
            ServerRequest request = new ServerRequest(this, pageUrl, new ResponseDispatcher2(this, 10), new TaskHolder(0), 10);
            requestManager.add(request);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }

        refreshText.setOnClickListener(new NavigationClickListener2(this, 9));
    }

    /**
     * Elapsed time shown on a news row, largest unit first below its limit, as zirabian shows last
     * seen. The first parameter is not read. Example: 90,000,000 ms is 25 hours, so "1 روز پیش".
     */
    public static String timeAgo(akhbar page, final long millis) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        if (seconds < 60) {
            return "لحظاتی پیش";
        } else if (minutes < 60) {
            return minutes + " دقیقه پیش";
        } else if (hours < 24) {
            return hours + " ساعت پیش";
        } else if (days < 30) {
            return days + " روز پیش";
        } else if (days < 365) {
            return days / 30 + " ماه پیش";
        } else {
            return days / 365 + " سال پیش";
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so inflated views pass through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
