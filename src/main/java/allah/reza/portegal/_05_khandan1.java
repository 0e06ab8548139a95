/*
 * Lists conversations stored in TABLE_INBOX2, using the same encrypted database and a Volley queue
 * that trusts only the bundled certificate. onCreate reads the base URL from TABLE_ATAN, builds
 * the Khandan1A endpoint and empties TABLE_INBOX2 and TABLE_pm2. It then shows the page counter
 * and attaches ClickHandler3 listeners with indices 0 to 7. sendRequest queues one request to that
 * endpoint. loadInbox2 rebuilds parallel arrays, newest row first, with per-sender counts from
 * TABLE_PM2, and hands them to Khandan1Adapter.
 */
package allah.reza.portegal;

import android.app.ListActivity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.tapsell.plus.EmptyClickListener;
import ir.tapsell.plus.HttpTaskHandler;
import com.android.volley.toolbox.Volley;
import ir.tapsell.plus.ServerRequest;
import ir.tapsell.plus.ErrorReporter;
import ir.tapsell.plus.ClickHandler3;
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

@SuppressWarnings("deprecation")
public class _05_khandan1 extends ListActivity {
    public final String databaseName = "database.db";
    /**
     * pathSuffix sits between appName and the script name in serverUrl.
     */
    public final String appName = "Omomi", pathSuffix = "-/";
    /**
     * Makes onCreate read the base URL from cursor position 7 of TABLE_ATAN.
     */
    public final int pageOffset = 1;
    public Button khandanButton;
    public TextView previousView;
    public TextView badiView;
    public TextView upView;
    public TextView counterView;
    public EditText inputField1;
    public EditText inputField2;
    /**
     * accountKey actually receives the base URL from TABLE_ATAN, and serverUrl is the full
     * endpoint built from it.
     */
    public String serverUrl = "", accountKey = ""; // اطلاعات سرور
    /**
     * Shown as pageIndex / 10 + 1 with integer division, so 0 shows page 1 and 25 shows page 3.
     */
    public int pageIndex = 0;
    public String pendingKey = "", pendingValue = "";
    public RequestQueue requestHandler;
    /**
     * All these arrays are parallel, and index 0 holds the last row of TABLE_INBOX2.
     */
    public String[] ids;
    public String[] senderIds;
    public String[] names;
    public String[] subjects;
    public String[] dates;
    public String[] counts;
    public String[] titles;
    public String[] types;
    public String[] times;
    public String[] texts;
    public String pendingId = "", pendingTitle = "", pendingState = "", pendingText = "", pendingType = "", pendingStatus = "", pendingDate = "", pendingSender = "", pendingSubject = "", pendingAvatar = "", pendingCount = "", pendingTime = "", pendingFlag = "", pendingName = "";
    public String sortOrder = "asc";
    public String states[];
    public String pmTotals[];
    public String pmCounts[];
    public String unreadPms[];
    public String avatars[];
    public String flags[];
    public Button pasteButton2;
    public Button pasteButton1;
    public ProgressBar progressBar;
    // متغير های دیتابیس
    public SQLiteDatabase database;
    public File databaseFile;
    public Cursor cursor;
    public Cursor pmCursor;



    public void loadInbox2(){

        try {
            // Reads every TABLE_INBOX2 row, with no account filter.
            cursor = database.rawQuery("SELECT * FROM TABLE_INBOX2  ", null);
            int tempInt = cursor.getCount(); // جمع تعداد پیام های اینباکس
            ids = new String[tempInt];
            names = new String[tempInt];
            senderIds = new String[tempInt];
            subjects = new String[tempInt];
            names = new String[tempInt];
            dates = new String[tempInt];
            counts = new String[tempInt];
            titles = new String[tempInt];
            texts = new String[tempInt];
            times = new String[tempInt];
            types = new String[tempInt];
            states = new String[tempInt];
            pmCounts = new String[tempInt];
            pmTotals = new String[tempInt];
            unreadPms = new String[tempInt];
            avatars = new String[tempInt];
            flags = new String[tempInt];
            for (int i = 0; i < tempInt; i++) { // پاکسازی تمام پارامتر هایی که در آرایه وجود دارد
                senderIds[i] = "a";
                ids[i] = "a";
                times[i] = "a";
                dates[i] = "a";
                states[i] = "a";
                texts[i] = "a";
                names[i] = "a";
                counts[i] = "a";
                subjects[i] = "a";
                titles[i] = "a";
                types[i] = "a";
                pmCounts[i] = "a";
                pmTotals[i] = "a";
                unreadPms[i] = "a";
                avatars[i] = "a";
                flags[i] = "a";
            }
            int l = 0;
            // Copies rows in reverse: with 4 rows, positions 3 to 0 fill slots 0 to 3.
            for (int i = tempInt - 1; i > -1; i--) {
                cursor.moveToPosition(i);
                avatars[l] = cursor.getString(3);
                // Column 4 supplies both flags and times, and avatars come from column 3, so this
                // mapping differs from the one used for TABLE_INBOX.
                flags[l] = cursor.getString(4);
                senderIds[l] = cursor.getString(1);
                ids[l] = cursor.getString(2);
                times[l] = cursor.getString(4);
                dates[l] = cursor.getString(5);
                states[l] = cursor.getString(6);
                texts[l] = cursor.getString(7);
                names[l] = cursor.getString(8);
                subjects[l] = cursor.getString(9);
                counts[l] = cursor.getString(10);
                titles[l] = cursor.getString(15);
                types[l] = cursor.getString(12);
                // Per sender, counts the TABLE_PM2 rows matching s4, those matching s1, and those
                // matching s1 with s15 '0'.
                pmCursor = database.rawQuery("SELECT * FROM TABLE_PM2 WHERE s4=?", new String[]{String.valueOf(senderIds[l])});
                pmCounts[l] = String.valueOf(pmCursor.getCount());
                pmCursor = database.rawQuery("SELECT * FROM TABLE_PM2 WHERE s1=?", new String[]{String.valueOf(senderIds[l])});
                pmTotals[l] = String.valueOf(pmCursor.getCount());
                pmCursor = database.rawQuery("SELECT * FROM TABLE_PM2 WHERE s1=? and s15='0'", new String[]{String.valueOf(senderIds[l])});
                unreadPms[l] = String.valueOf(pmCursor.getCount());
                l++;
            }
            setListAdapter(new Khandan1Adapter(this)); // قرار دادن مقادیر توی تمام لیست ها
        } catch (Exception e) {
            Toast.makeText(this, "inbox-2", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The title feature has to be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Pans the window when the keyboard opens, so the focused input field stays visible
        // without resizing the layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout._05_khandan1);
        pasteButton1 = (Button) findViewById(R.id.bpaste1);
        pasteButton2 = (Button) findViewById(R.id.bpaste2);
        progressBar = (ProgressBar) findViewById(R.id.pb1);

        khandanButton = (Button) findViewById(R.id.bkhndn);
        inputField1 = (EditText) findViewById(R.id.et1);
        inputField2 = (EditText) findViewById(R.id.et2);
        counterView = (TextView) findViewById(R.id.et3);
        badiView = (TextView) findViewById(R.id.tvbadi);
        previousView = (TextView) findViewById(R.id.tvghabli);
        upView = (TextView) findViewById(R.id.tvup);
        try {
            // Native libraries load first; then the database directory is created and the
            // encrypted file opened.
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            databaseFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            final int columnName = 1;
            cursor.moveToPosition(8 - pageOffset);
            accountKey = cursor.getString(columnName);
            // With a base of "B/", this builds "B/" + appName + "/-/Khandan1A.php".
            serverUrl = accountKey + appName + "/" + pathSuffix + "Khandan1A.php";

            // Both tables are emptied on every creation, so loadInbox2 only sees rows written
            // after this point.
            database.execSQL("DELETE FROM TABLE_INBOX2 ");
            database.execSQL("DELETE FROM TABLE_pm2 ");
        } catch (Exception e) {
            Toast.makeText(this, "start_t", Toast.LENGTH_LONG).show();
        }


        // Shows page 1 at start, because pageIndex begins at 0.
        counterView.setText(String.valueOf((pageIndex / 10) + 1));
        SSLSocketFactory socketFactory;
        // Builds the same single-certificate trust setup as the inbox screen. Here the
        // AssertionError is not caught, so a bad certificate ends onCreate.
        try {
            CertificateFactory cf = null;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                cf = CertificateFactory.getInstance("X.509", "BC");
            } else {
                cf = CertificateFactory.getInstance("X.509");
            }
            KeyStore localTrustStore = KeyStore.getInstance("BKS");
            InputStream in = getApplicationContext().getResources().openRawResource(R.raw.cert);
            Certificate cert = cf.generateCertificate(in);
            try {
                localTrustStore.load(null, null);
                localTrustStore.setCertificateEntry("ca", cert);
            } finally {
                in.close();
            }

            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(localTrustStore);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            socketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        HttpTaskHandler httpTaskHandler = new HttpTaskHandler(socketFactory, 3);
        // The queue sends requests over the pinned socket factory through HttpTaskHandler.
        requestHandler = Volley.newRequestQueue(this, httpTaskHandler);

        // The eight ClickHandler3 listeners share this activity and differ only by index.
        upView.setOnClickListener(new ClickHandler3(this, 0));
        badiView.setOnClickListener(new ClickHandler3(this, 1));
        previousView.setOnClickListener(new ClickHandler3(this, 2));
        khandanButton.setOnClickListener(new ClickHandler3(this, 3));
        pasteButton1.setOnClickListener(new ClickHandler3(this, 4));
        pasteButton2.setOnClickListener(new ClickHandler3(this, 5));
        inputField1.setOnClickListener(new ClickHandler3(this, 6));
        inputField2.setOnClickListener(new ClickHandler3(this, 7));
        counterView.setOnClickListener(new EmptyClickListener(2));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public final void sendRequest() {
        // Each call builds a fresh listener and error reporter and queues one more request, so
        // repeated calls send repeated requests.
        HttpTaskHandler responseListener = new HttpTaskHandler(this, 6);
        ErrorReporter retryPolicy = new ErrorReporter(5);
        ServerRequest o = new ServerRequest(this, serverUrl, responseListener, retryPolicy, 1);
        requestHandler.add(o);
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
    }
}
