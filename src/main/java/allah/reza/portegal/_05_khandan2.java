/*
 * Opens the encrypted SQLCipher database, empties TABLE_INBOX2 and TABLE_pm2, and reads a base
 * address from the eighth TABLE_ATAN row to build the Khandan2.php endpoint. It then sets up a
 * Volley queue whose TLS connections trust the certificate bundled as the raw resource cert.
 * Clicks on the paging, paste and input views go to ClickActionListener instances with codes 0 to
 * 6. loadInbox turns TABLE_INBOX2 rows into parallel string arrays, last row first, with per-row
 * counts from TABLE_PM2, and hands the activity to Khandan2Adapter. sendRequest queues a
 * ServerRequest to requestUrl. Both depend on the db, requestUrl and queue that onCreate sets.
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
import ir.tapsell.plus.ClickActionListener;
import ir.tapsell.plus.ResponseDispatcher2;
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

public class _05_khandan2 extends ListActivity {
    public String title = "", label = "", note = "", hint = "", value = "", tag = "", message = "",
            notice = "", status = "", token = "", summary = "", cacheKey = "", suffix = "", prefix = "",
            caption = "", extra = "";
    /**
     * aCursor is reused: onCreate points it at TABLE_ATAN and loadInbox replaces it with the
     * TABLE_INBOX2 query, while lastCursor holds each per-row count query in turn.
     */
    public Cursor aCursor,lastCursor;
    public SQLiteDatabase db;

    /**
     * Parallel arrays filled by loadInbox: index k of every array describes the same TABLE_INBOX2
     * row, and each has length equal to that table's row count.
     */
    public String[] dates;
    public String[] names;
    public String[] texts;
    public String[] ids;
    public String[] bodies;
    public String[] subjects;
    public String[] statuses;
    public String[] senders;
    public String[] times;
    public String[] flags;
    public String[] dateTexts;
    public String[] pmCounts;
    public String[] sentCounts;
    public String[] unreadCounts;
    public String[] sizes;
    public String[] refs;


    /**
     * Paging offset shown through the page label as pagenum/10 + 1, so 0 displays 1 and 10
     * displays 2.
     */
    public int pagenum = 0;
    public String requestUrl = "";
    /**
     * The TABLE_ATAN row read in onCreate is 8 - counter2, which is position 7, the eighth row.
     */
    public final int counter2 = 1;
    public final String folderName = "Omomi";
    public Button pasteButton;
    public ProgressBar prg1;
    public String baseUrl = "";
    /**
     * Path segment placed between folderName plus a slash and the script name when requestUrl is
     * built.
     */
    public final String filenameSep = "-/";
    public final String DATABASE_NAME = "database.db";
    public RequestQueue queue;
    public EditText etName, etPass;
    public Button bpaste1, bpaste2;
    public TextView next, prev,tvpg;
    public File databaseFile;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because requesting a window feature after content is set
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // ADJUST_PAN keeps the layout size fixed and pans the window so that a focused EditText
        // stays visible above the keyboard.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout._05_khandan2);
        bpaste1=(Button) findViewById(R.id.bpaste1);
        bpaste2=(Button) findViewById(R.id.bpaste2);
        prg1=(ProgressBar) findViewById(R.id.pb1);
        pasteButton=(Button) findViewById(R.id.bkhndn);
        etName=(EditText) findViewById(R.id.et1);
        etPass=(EditText) findViewById(R.id.et2);
        tvpg=(TextView) findViewById(R.id.et3);
        next=(TextView) findViewById(R.id.tvbadi);
        prev=(TextView) findViewById(R.id.tvghabli);
        try{
            // SQLCipher's native libraries have to be loaded before any database call below.
            SQLiteDatabase.loadLibs(_05_khandan2.this);
            databaseFile = getDatabasePath(DATABASE_NAME);

            // mkdirs creates the parent directory of the database path on first run;
            // openOrCreateDatabase is then handed that path, and any failure lands in the catch
            // below.
            databaseFile.getParentFile().mkdirs();
            // _05_khandan3 uses the same file name and passphrase, so both activities read one
            // database.
            db = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            // Every creation of this activity empties both tables. SQLite table names are
            // case-insensitive, so TABLE_pm2 here is the same TABLE_PM2 that loadInbox counts in.
            db.execSQL("DELETE FROM TABLE_INBOX2 ");
            db.execSQL("DELETE FROM TABLE_pm2 ");
            aCursor =  db.rawQuery("SELECT * FROM TABLE_ATAN", null);
            // Position 8 - 1 = 7, and column 1 of that row is the base address. If the table has
            // fewer rows, getString throws and control goes to the catch.
            aCursor.moveToPosition(8-counter2);
            baseUrl=aCursor.getString(1);
            // With base B the result is B + "Omomi/-/Khandan2.php", and no slash is added between
            // B and Omomi.
            requestUrl =baseUrl+folderName+"/"+ filenameSep + "Khandan2.php";

        }catch (Exception e) {
            // Any failure above leaves requestUrl empty, and db stays null if the failure came
            // before the open. The activity still goes on to build its queue.
            Toast.makeText(_05_khandan2.this, "inbox-4", Toast.LENGTH_LONG).show();
        }
        SSLSocketFactory socketFactory;
        try {
            CertificateFactory certificateFactory;
            // Build.VERSION_CODES.M is API 23. Up to that level the X.509 factory is requested
            // from the BC provider by name, and later levels use the default provider.
            if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.M){
                certificateFactory = CertificateFactory.getInstance("X.509","BC");
            }else{
                certificateFactory = CertificateFactory.getInstance("X.509");
            }

            // An empty BKS keystore is created, initialised by load(null, null), and given the
            // single bundled certificate under the alias ca.
            KeyStore keyStore = KeyStore.getInstance("BKS");
            InputStream inputStream = getApplicationContext().getResources().openRawResource(R.raw.cert);
            Certificate certificate;
            try {
                certificate = certificateFactory.generateCertificate(inputStream);
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", certificate);
            } finally {
                // The finally block closes the raw resource stream whether or not parsing
                // succeeds.
                inputStream.close();
            }
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // Trust managers built from this keystore accept server chains leading to the bundled
            // certificate instead of the system trust store.
            tmf.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            socketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // Unlike the database block, a TLS setup failure is not recovered. The AssertionError
            // ends onCreate, since socketFactory would otherwise be unassigned when the queue is
            // built.
            throw new AssertionError(e);
        }
        // HttpTaskHandler receives the custom socket factory and is passed to Volley as the
        // network stack for this queue.
        queue = Volley.newRequestQueue(this,
                new HttpTaskHandler(socketFactory, 3));
        tvpg.setText(String.valueOf(  (pagenum/10) +1));
        // Each view gets its own ClickActionListener with a distinct integer code from 0 to 6, and
        // the page label instead gets an EmptyClickListener.
        next.setOnClickListener(new ClickActionListener(this, 0));
        prev.setOnClickListener(new ClickActionListener(this, 1));
        pasteButton.setOnClickListener(new ClickActionListener(this, 2));
        bpaste1.setOnClickListener(new ClickActionListener(this, 3));
        bpaste2.setOnClickListener(new ClickActionListener(this, 4));
        etName.setOnClickListener(new ClickActionListener(this, 5));
        etPass.setOnClickListener(new ClickActionListener(this, 6));
        tvpg.setOnClickListener(new EmptyClickListener(3));
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    // Fills the list from TABLE_INBOX2, last row first, with message counts per entry.
    public static void loadInbox(_05_khandan2 activity) {
        // The method is static and takes the activity explicitly, relying on the db opened by
        // onCreate. A null db or a missing table ends in the catch as a toast, with the list left
        // as it was.
        try {
            activity.aCursor = activity.db.rawQuery("SELECT * FROM TABLE_INBOX2  ", null);
            int total = activity.aCursor.getCount();
            // Every parallel array is allocated at the row count. With zero rows they are empty,
            // and the adapter receives empty arrays.
            activity.names=new String [total];
            activity.subjects =new String [total];
            activity.ids=new String [total];
            activity.bodies=new String [total];
            activity.statuses=new String [total];
            activity.senders=new String [total];
            activity.times=new String [total];
            activity.flags=new String [total];
            activity.dateTexts=new String [total];
            activity.texts=new String [total];
            activity.statuses=new String [total];
            activity.subjects=new String [total];
            activity.dates=new String [total];
            activity.pmCounts=new String [total];
            activity.sentCounts=new String [total];
            activity.unreadCounts=new String [total];
            activity.refs=new String [total];
            activity.sizes=new String [total];
            int count1=0;
            // Pre-fills every slot with "a", so no entry is null before the cursor values are
            // copied in.
            for (int i = 0; i < total; i++) {
                activity.ids[i]="a";
                activity.names[i]="a";
                activity.texts[i]="a";
                activity.senders[i]="a";
                activity.dates[i]="a";
                activity.statuses[i]="a";
                activity.subjects[i]="a";
                activity.times[i]="a";
                activity.bodies[i]="a";
                activity.flags[i]="a";
                activity.sizes[i]="a";
                activity.pmCounts[i]="a";
                activity.sentCounts[i]="a";
                activity.unreadCounts[i]="a";
                activity.refs[i]="a";
                activity.dateTexts[i]="a";
            }
            // Walks the cursor from the last row down while count1 counts up, which reverses the
            // order. With 3 rows, index 0 gets row 2, index 1 gets row 1 and index 2 gets row 0.
            for (int i = total-1; i > -1; i--) {

                activity.aCursor.moveToPosition(i);
                // Column map: 1 id, 2 name, 3 ref, 4 both dateTexts and texts, 5 to 10 sender
                // through time, 12 size, 15 flag. Columns 0, 11, 13 and 14 are not read.
                activity.refs[count1] = activity.aCursor.getString(3);
                activity.dateTexts[count1] =(activity.aCursor.getString(4));
                activity.ids[count1] = activity.aCursor.getString(1);
                activity.names[count1] = activity.aCursor.getString(2);
                activity.texts[count1] = activity.aCursor.getString(4);
                activity.senders[count1] = activity.aCursor.getString(5);
                activity.dates[count1] = activity.aCursor.getString(6);
                activity.statuses[count1] = activity.aCursor.getString(7);
                activity.subjects[count1] = activity.aCursor.getString(8);
                activity.bodies[count1] = activity.aCursor.getString(9);
                activity.times[count1] = activity.aCursor.getString(10);
                activity.flags[count1] = activity.aCursor.getString(15);
                activity.sizes[count1] = activity.aCursor.getString(12);
                // Each row runs three counts against TABLE_PM2 using its id: rows whose s4 equals
                // it, rows whose s1 equals it, and those s1 rows whose s15 is '0'.
                activity.lastCursor= activity.db.rawQuery("SELECT * FROM TABLE_PM2 WHERE s4=?",
                        new String[]{String.valueOf(activity.ids[count1])});
                activity.sentCounts[count1] = String.valueOf(activity.lastCursor.getCount());
                activity.lastCursor= activity.db.rawQuery("SELECT * FROM TABLE_PM2 WHERE s1=?",
                        new String[]{String.valueOf(activity.ids[count1])});
                activity.pmCounts[count1]= String.valueOf(activity.lastCursor.getCount());
                activity.lastCursor= activity.db.rawQuery("SELECT * FROM TABLE_PM2 WHERE s1=? and s15='0'",
                        new String[]{String.valueOf(activity.ids[count1])});
                activity.unreadCounts[count1]= String.valueOf(activity.lastCursor.getCount());

                count1 = count1 + 1;
            }
            // The adapter is installed only after every array is filled. An exception partway
            // through skips this call and leaves the previous adapter in place.
            activity.setListAdapter(new Khandan2Adapter(activity));
        } catch (Exception e) {
            Toast.makeText(activity, "inbox-2", Toast.LENGTH_LONG).show();
        }
    }
    public final void sendRequest() {
        // Requires the queue from onCreate. requestUrl is empty here if the database block in
        // onCreate failed.
        ResponseDispatcher2 requestListener = new ResponseDispatcher2(this, 4);
        ErrorReporter errorListener = new ErrorReporter(6);
        ServerRequest request = new ServerRequest(this, requestUrl,
                requestListener, errorListener,2);
        queue.add( request);
    }

    /**
     * The body is empty, so tapping a list row does nothing here.
     */
    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
    }
}
