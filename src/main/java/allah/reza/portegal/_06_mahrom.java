package allah.reza.portegal;

import android.app.ListActivity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.tapsell.plus.ErrorReporter;
import ir.tapsell.plus.HttpTaskHandler;
import ir.tapsell.plus.NavigationClickListener2;
import ir.tapsell.plus.ResponseDispatcher2;
import ir.tapsell.plus.ParamsRequest2;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.File;

import javax.net.ssl.SSLSocketFactory;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Shot (banned) users ("محروم شدگان"). fetchData() posts ParamsRequest2 mode 2 to listUrl (base +
 * "Omomi/Mahrom.php"); ResponseDispatcher2 kind 5 fills ids and s1Values to s15Values and sets
 * MahromAdapter, whose row buttons use FilterDialogClickListener 0 to 3 (filter the name, copy the
 * key, copy the code, release). bref calls fetchData() again through NavigationClickListener2 0;
 * bmenu (owner only) opens MahromMenuClickListener, whose "release all" posts emptyUrl.
 */
public class _06_mahrom extends ListActivity {
    public final String databaseName = "database.db";
    public final String folderName = "Omomi";
    public final int pageOffset = 1;
    public File databaseFile;
    public SQLiteDatabase database;
    public Cursor cursor;
    public String serverUrl = "";
    public String listUrl = "";
    public String filterUrl = "";
    public String unshootUrl = "";
    public String emptyUrl = "";
    // Own key (TABLE_ATAN ID 6 s3) and chat-owner key (ID 25 s2): only the owner, or the user who
    // shot a row, may act on it.
    public String androidId = "";
    public String serverAddress = "";
    // Values of the row being acted on, posted by ParamsRequest2 modes 0 and 1.
    public String searchText = "";
    public String sortText = "";
    public String filterText = "";
    public String pageSize = "";
    public RequestQueue requestQueue;
    public TextView titleText;
    public TextView refreshText;
    public TextView menuText;
    public ProgressBar loadingView;
    public int itemCount = 0;
    public String rowId = "";
    public String rowS1 = "", rowS2 = "", rowS3 = "", rowS4 = "", rowS5 = "", rowS6 = "", rowS7 = "";
    public String rowS8 = "", rowS9 = "", rowS10 = "", rowS11 = "", rowS12 = "", rowS13 = "", rowS14 = "";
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
    // Read by FilterDialogClickListener and MahromAdapter (subtitleLabels and rowKeys the user key,
    // entryNames the name, optionItems the shooter key, groupNames the shooter name, titleLabels
    // the user code); ResponseDispatcher2 kind 5 points them at the parsed arrays.
    public String[] subtitleLabels;
    public String[] rowKeys;
    public String[] entryNames;
    public String[] optionItems;
    public String[] groupNames;
    public String[] titleLabels;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout._06_mahrom);
        getWindow().setStatusBarColor(Color.parseColor("#000000"));
        titleText = (TextView) findViewById(R.id.tv4);
        refreshText = (TextView) findViewById(R.id.bref);
        loadingView = (ProgressBar) findViewById(R.id.pb);
        menuText = (TextView) findViewById(R.id.bmenu);

        try {
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            databaseFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            cursor.moveToPosition(5);
            androidId = String.valueOf(cursor.getString(3));
            cursor.moveToPosition(24);
            serverAddress = String.valueOf(cursor.getString(2));
            // Row 8 - pageOffset, that is row 7, holds the server address in column 1.
            cursor.moveToPosition(8 - pageOffset);
            serverUrl = cursor.getString(1);
            listUrl = serverUrl + folderName + "/" + "Mahrom.php";
            filterUrl = serverUrl + folderName + "/" + "Mahrom_Filter.php";
            unshootUrl = serverUrl + folderName + "/" + "Mahrom_Un_Shoot.php";
            emptyUrl = serverUrl + folderName + "/" + "Mahrom_Empty.php";
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "try_dialog_taghirat", Toast.LENGTH_LONG).show();
        }

        SSLSocketFactory sf = _01_start.createSslSocketFactory(this);
        requestQueue = Volley.newRequestQueue(this, new HttpTaskHandler(sf, 3));
        fetchData();

        refreshText.setOnClickListener(new NavigationClickListener2(this, 0));
        menuText.setOnClickListener(new MahromMenuClickListener(this));
        // Emptying the list is the owner's; other users get the menu collapsed.
        if (!androidId.equals(serverAddress)) {
            menuText.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
    }

    /**
     * Asks for the list; the reply is handled by ResponseDispatcher2 kind 5.
     */
    public final void fetchData() {
        try {
            ParamsRequest2 request = new ParamsRequest2(this, listUrl, new ResponseDispatcher2(this, 5), new ErrorReporter(9), 2);
            requestQueue.add(request);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so inflated views pass through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
