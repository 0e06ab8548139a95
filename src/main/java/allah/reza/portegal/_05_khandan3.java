/*
 * Opens the same SQLCipher database, reads the base address from the eighth TABLE_ATAN row and
 * forms the Khandan1B.php endpoint. It builds a Volley queue whose TLS trusts the bundled raw
 * certificate and sends a ServerRequest straight away from onCreate. When extras are present, the
 * title comes from element 2 of the "key_name" string array in the launching intent. loadPm reads
 * every TABLE_PM2 row into parallel arrays, last row first, with per-row counts from the same
 * table, then sets a MessageAdapter and hides the progress bar. The up, next and prev views get
 * Khandan3ClickListener instances coded 0, 1 and 2.
 */
package allah.reza.portegal;

import android.app.ListActivity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.tapsell.plus.HttpTaskHandler;
import com.android.volley.toolbox.Volley;
import ir.tapsell.plus.ServerRequest;
import ir.tapsell.plus.ErrorReporter;
import ir.tapsell.plus.Khandan3ClickListener;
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

public class _05_khandan3 extends ListActivity {
    public SQLiteDatabase database;
    public File databaseFile;
    /**
     * Holds each per-row count query in loadPm and is closed once its count is read.
     */
    public Cursor aCursor2;
    public TextView title;
    public TextView prev;
    public TextView next;
    public TextView pg;
    public TextView up;
    public int pagenum = 0;
    /**
     * The names are swapped relative to _05_khandan2: requestUrl holds the base address from
     * TABLE_ATAN, and baseUrl holds the full Khandan1B.php endpoint that sendRequest uses.
     */
    public String requestUrl = "";
    public String baseUrl = "";
    public final int counter2 = 1;
    public final String folderName = "Omomi";
    public String label = "", note = "", hint = "", value = "", tag = "", message = "",
            notice = "", status = "", token = "", summary = "", cacheKey = "", suffix = "", prefix = "",
            caption = "";
    public final String DATABASE_NAME = "database.db";
    /**
     * extraValues is the "key_name" array from the intent and stays null when no extras were
     * passed. The other arrays are filled by loadPm, all indexed by the same list position.
     */
    public String[] extraValues, names;
    public String[] ids;
    public String[] bodies;
    public String[] subjects;
    public String[] statuses;
    public String[] senders;
    public String[] times;
    public String[] flags;
    public String[] texts;
    public ProgressBar prg1;
    public RequestQueue queue;
    public String[] dates, pmCounts, sentCounts, unreadCounts, refs, dateTexts;
    public String sortOrder = "asc";
    public String extra = "", extra2 = "";
    public String[] sizes;
    public final String filenameSep = "-/";
    /**
     * Points at TABLE_ATAN during onCreate and is replaced by the TABLE_PM2 query in loadPm.
     */
    public Cursor aCursor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout._05_khandan3);
        title = (TextView) findViewById(R.id.tvtitr);
        Button pasteButton = (Button) findViewById(R.id.bkhndn);
        pg = (TextView) findViewById(R.id.et3);
        prg1 = (ProgressBar) findViewById(R.id.prg1);
        up = (TextView) findViewById(R.id.tvup);
        next = (TextView) findViewById(R.id.tvbadi);
        prev = (TextView) findViewById(R.id.tvghabli);
        try {

            // SQLCipher's native libraries have to be loaded before the database is opened.
            SQLiteDatabase.loadLibs(_05_khandan3.this);
            databaseFile = getDatabasePath(DATABASE_NAME);

            databaseFile.getParentFile().mkdirs();
            // Same file and passphrase as _05_khandan2, but no table is emptied here, so existing
            // TABLE_PM2 rows remain.
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            aCursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            // Position 8 - 1 = 7 is the eighth row, and column 1 holds the base address. A shorter
            // table makes getString throw into the catch.
            aCursor.moveToPosition(8 - counter2);
            requestUrl = aCursor.getString(1);
            // With base B the endpoint is B + "Omomi/-/Khandan1B.php", and no slash is inserted
            // after B.
            baseUrl = requestUrl  + folderName + "/" + filenameSep + "Khandan1B.php";
        } catch (Exception e) {
            // A failure leaves baseUrl empty, and onCreate still reaches sendRequest with it.
            Toast.makeText(_05_khandan3.this, "start_t", Toast.LENGTH_LONG).show();
        }
        SSLSocketFactory socketFactory;
        try {
            CertificateFactory certificateFactory;
            // Build.VERSION_CODES.M is API 23. Up to that level the BC provider is named
            // explicitly, and later levels use the default X.509 provider.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                certificateFactory = CertificateFactory.getInstance("X.509", "BC");
            } else {
                certificateFactory = CertificateFactory.getInstance("X.509");
            }

            // An empty BKS keystore is initialised with load(null, null) and given the single
            // bundled certificate under the alias ca.
            KeyStore keyStore = KeyStore.getInstance("BKS");
            InputStream inputStream = getApplicationContext().getResources().openRawResource(R.raw.cert);
            Certificate certificate;
            try {
                certificate = certificateFactory.generateCertificate(inputStream);
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", certificate);
            } finally {
                // The raw resource stream is closed even when certificate parsing throws.
                inputStream.close();
            }
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // Trust managers from this keystore accept server chains leading to the bundled
            // certificate instead of the system store.
            tmf.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            socketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // A TLS setup failure is not recovered. The AssertionError ends onCreate, since the
            // queue cannot be built without socketFactory.
            throw new AssertionError(e);
        }
        // The queue has to exist before sendRequest below; otherwise queue.add throws a
        // NullPointerException.
        queue = Volley.newRequestQueue(this,
                new HttpTaskHandler(socketFactory, 3));
        Bundle extras = getIntent().getExtras();
        // Without extras the title keeps its layout text. With extras, "key_name" must be a
        // non-null array of at least 3 elements, or this line throws and onCreate stops.
        if (extras != null) {
            extraValues = extras.getStringArray("key_name");
            title.setText(extraValues[2]);
        }
        // The request goes out on every creation, before any click listener is attached.
        sendRequest();
        // Each of the three views gets its own Khandan3ClickListener with a distinct integer code.
        up.setOnClickListener(new Khandan3ClickListener(this, 0));
        next.setOnClickListener(new Khandan3ClickListener(this, 1));
        prev.setOnClickListener(new Khandan3ClickListener(this, 2));
    }

    public final void sendRequest() {

        ir.tapsell.plus.ResponseDispatcher requestListener = new ir.tapsell.plus.ResponseDispatcher(this, 6);
        ErrorReporter errorListener = new ErrorReporter(7);
        // Posts to baseUrl, the full endpoint, not to requestUrl, which holds only the base
        // address.
        ServerRequest request = new ServerRequest(this, baseUrl,
                requestListener, errorListener, 3);
        queue.add(request);

    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
    }

    @Override
    public final void attachBaseContext(android.content.Context newBase) {
        // Routes this activity's view inflation through ViewPump by wrapping the base context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    // Fills the list from TABLE_PM2, last row first, then hides the progress bar.
    public static void loadPm(_05_khandan3 activity) {
        // The method is static and relies on the database opened in onCreate. A null database or a
        // missing table ends in the catch with a toast, and the progress bar stays visible.
        try {
            activity.aCursor = activity.database.rawQuery("SELECT * FROM TABLE_PM2  ", null);
            // With zero rows every array is allocated empty, and the adapter still gets set.
            int total = activity.aCursor.getCount();
            activity.names = new String[total];
            activity.subjects = new String[total];
            activity.ids = new String[total];
            activity.bodies = new String[total];
            activity.statuses = new String[total];
            activity.senders = new String[total];
            activity.times = new String[total];
            activity.flags = new String[total];
            activity.dateTexts = new String[total];
            activity.texts = new String[total];
            activity.statuses = new String[total];
            activity.subjects = new String[total];
            activity.dates = new String[total];
            activity.pmCounts = new String[total];
            activity.sentCounts = new String[total];
            activity.unreadCounts = new String[total];
            activity.refs = new String[total];
            activity.sizes = new String[total];
            int count1 = 0;
            // Pre-fills every slot with "a", so no entry is null before cursor values are copied.
            for (int i = 0; i < total; i++) {
                activity.ids[i] = "a";
                activity.names[i] = "a";
                activity.texts[i] = "a";
                activity.senders[i] = "a";
                activity.dates[i] = "a";
                activity.statuses[i] = "a";
                activity.subjects[i] = "a";
                activity.times[i] = "a";
                activity.bodies[i] = "a";
                activity.flags[i] = "a";
                activity.sizes[i] = "a";
                activity.pmCounts[i] = "a";
                activity.sentCounts[i] = "a";
                activity.unreadCounts[i] = "a";
                activity.refs[i] = "a";
                activity.dateTexts[i] = "a";
            }
            // Reads from the last row down while count1 rises. With 4 rows, list index 0 holds row
            // 3 and index 3 holds row 0.
            for (int i = total - 1; i > -1; i--) {

                activity.aCursor.moveToPosition(i);
                // Column map: 1 id, 2 name, 3 ref, 4 both dateTexts and texts, 5 to 10 sender
                // through time, 12 size, 15 flag. Columns 0, 11, 13 and 14 are skipped.
                activity.refs[count1] = activity.aCursor.getString(3);
                activity.dateTexts[count1] = (activity.aCursor.getString(4));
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
                // Counts rows in the same TABLE_PM2 whose s4 equals this row's id. Each count
                // cursor is closed before the next query reuses aCursor2.
                activity.aCursor2 = activity.database.rawQuery("SELECT * FROM TABLE_PM2 WHERE s4=?",
                        new String[]{String.valueOf(activity.ids[count1])});
                activity.sentCounts[count1] = String.valueOf(activity.aCursor2.getCount());
                activity.aCursor2.close();
                activity.aCursor2 = activity.database.rawQuery("SELECT * FROM TABLE_PM2 WHERE s1=?",
                        new String[]{String.valueOf(activity.ids[count1])});
                activity.pmCounts[count1] = String.valueOf(activity.aCursor2.getCount());
                activity.aCursor2.close();
                // Unread count: s1 matches the id and s15 is the text '0'.
                activity.aCursor2 = activity.database.rawQuery("SELECT * FROM TABLE_PM2 WHERE s1=? and s15='0'",
                        new String[]{String.valueOf(activity.ids[count1])});
                activity.unreadCounts[count1] = String.valueOf(activity.aCursor2.getCount());
                activity.aCursor2.close();

                count1 = count1 + 1;
            }
            // The adapter is set first and then the progress bar is hidden. An exception earlier
            // skips both, so the bar stays visible and the old adapter remains.
            activity.setListAdapter(new MessageAdapter(activity));
            activity.prg1.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            Toast.makeText(activity, "inbox-2", Toast.LENGTH_LONG).show();
        }
    }
}
