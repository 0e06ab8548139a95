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
import ir.tapsell.plus.ResponseDispatcher2;
import ir.tapsell.plus.ServerRequest;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.File;

import javax.net.ssl.SSLSocketFactory;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Managers list ("مدیران"). The list request goes to modiranUrl (base + "Omomi/Modiran.php")
 * with ServerRequest mode 4; ResponseDispatcher2 kind 6 fills ids and s1Values to s15Values and
 * sets ModirAdapter. bref sends the same request again through NavigationClickListener2 1.
 */
public class _08_modiran extends ListActivity {
    public final String databaseName = "database.db";
    public final String folderName = "Omomi";
    public final int pageOffset = 1;
    public File databaseFile;
    public SQLiteDatabase database;
    public Cursor cursor;
    public String serverUrl = "";
    public String modiranUrl = "";
    public RequestQueue requestQueue;
    public TextView titleText;
    public TextView refreshText;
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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout._08_modiran);
        getWindow().setStatusBarColor(Color.parseColor("#000000"));
        titleText = (TextView) findViewById(R.id.tv4);
        refreshText = (TextView) findViewById(R.id.bref);
        loadingView = (ProgressBar) findViewById(R.id.pb);

        try {
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            databaseFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            // Row 8 - pageOffset, that is row 7, holds the server address in column 1.
            cursor.moveToPosition(8 - pageOffset);
            serverUrl = cursor.getString(1);
            modiranUrl = serverUrl + folderName + "/" + "Modiran.php";
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "try_dialog_taghirat", Toast.LENGTH_LONG).show();
        }

        SSLSocketFactory sf = _01_start.createSslSocketFactory(this);
        requestQueue = Volley.newRequestQueue(this, new HttpTaskHandler(sf, 3));
        try {
            ServerRequest request = new ServerRequest(this, modiranUrl, new ResponseDispatcher2(this, 6), new ErrorReporter(12), 4);
            requestQueue.add(request);
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }

        refreshText.setOnClickListener(new NavigationClickListener2(this, 1));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so inflated views pass through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
