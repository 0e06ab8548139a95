/*
 * Shows the current account's conversation list, read from an encrypted SQLCipher database.
 * onCreate reads settings by fixed row position from TABLE_ATAN, builds a Volley queue whose TLS
 * trusts only the bundled certificate, and queues one request to the inbox endpoint. reloadInbox
 * first purges rows for the ids listed in TABLE_FROSHGAH. It then fills parallel String arrays,
 * one slot per inbox row with the newest first, and InboxAdapter reads them through the static
 * accessors. The database field must already be open, or the try blocks that use it only show a
 * code toast.
 */
package allah.reza.portegal;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.tapsell.plus.HttpTaskHandler;
import com.android.volley.toolbox.Volley;
import ir.tapsell.plus.InboxClickListener;
import ir.tapsell.plus.ServerRequest;
import ir.tapsell.plus.ErrorReporter;
import ir.tapsell.plus.InboxRefreshReceiver;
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
public class _03_inbox extends ListActivity {
    public final String databaseName = "database.db";
    public final String appName = "Omomi";
    public String serverUrl = "";
    /**
     * Subtracted from 8, so the server base URL is read from cursor position 7 of TABLE_ATAN.
     */
    public final int pageOffset= 1;
    /**
     * Replaced in onCreate by the full endpoint; it keeps this relative value if reading settings
     * fails.
     */
    public String inboxUrl = "Inbox.php";
    public String imageSize = "big";
    /**
     * All inbox* arrays are parallel, and index 0 holds the newest row, matching the list
     * positions.
     */
    public String[] inboxIds;
    public String[] inboxSenderIds;
    public String[] inboxNames;
    public String[] inboxSubjects;
    public String[] inboxDates;
    public String[] inboxFlags;
    public String[] inboxCounts;
    public String[] inboxTypes;
    public String[] inboxTitles;
    public String[] inboxTimes;
    public String[] inboxTexts;
    public String[] inboxStates;
    public String[] inboxAvatars;
    public String[] inboxPmTotals;
    public String[] inboxPmCounts;
    public String[] inboxUnreadPms;
    /**
     * Read from TABLE_ATAN position 5, column 3, and possibly replaced for four account ids;
     * reloadInbox keeps only TABLE_INBOX rows whose s4 equals it.
     */
    public String accountKey;
    public String accountPhone = "";
    public String secondaryKey;
    public String lastSender = "", lastSubject = "", lastDate = "", lastText = "", lastId = "", lastTitle = "", lastType = "", lastStatus = "", lastAvatar = "", lastCount = "", lastTime = "", lastFlag = "", lastName = "", lastKey = "", lastValue = "";
    public String accountId = "";
    /**
     * Read from TABLE_ATAN position 2, column 3, on each item click and passed as the third
     * element to the conversation screen.
     */
    public String selectedSender = "";
    public RequestQueue requestHandler;
    public Button deleteButton;
    public Button shotButton;
    public ImageView searchIcon;
    public ImageView blockIcon;
    public SQLiteDatabase database;
    public File databaseFile;
    /**
     * Reused for several unrelated queries, so its position and contents are only valid right
     * after the latest rawQuery.
     */
    public Cursor inboxCursor;
    public Cursor pmCursor;
    /**
     * Collapsed to 0x0 in onCreate and given wrap_content size only when reloadInbox finds no
     * rows.
     */
    public TextView toHiView;
    public ProgressBar progressBar;
    public int screenWidth;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Builds a socket factory whose trust store holds only the certificate in R.raw.cert, so
     * servers must present a chain ending at that certificate. Any failure becomes an
     * AssertionError, which is an Error, not an Exception, so the catch (Exception) around the
     * call in onCreate does not stop it.
     */
    public final SSLSocketFactory createSslSocketFactory() {
        try {
            CertificateFactory cf = null;
            // API 23 and below ask the BC provider for the X.509 factory; newer levels use the
            // default provider.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                cf = CertificateFactory.getInstance("X.509", "BC");
            } else {
                cf = CertificateFactory.getInstance("X.509");
            }
            KeyStore localTrustStore = KeyStore.getInstance("BKS");
            InputStream in = getApplicationContext().getResources().openRawResource(R.raw.cert);
            Certificate cert = cf.generateCertificate(in);
            try {
                // load(null, null) initialises an empty store; setCertificateEntry on an unloaded
                // KeyStore throws KeyStoreException.
                localTrustStore.load(null, null);
                localTrustStore.setCertificateEntry("ca", cert);
            } finally {
                // Closes the raw resource stream whether or not the store accepted the
                // certificate.
                in.close();
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(localTrustStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; null SecureRandom uses the
            // default source.
            sslContext.init(null, tmf.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }


    public final void reloadInbox() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
        // A 0x0 layout hides the progress bar for the rest of the screen's life.
        progressBar.setLayoutParams(layoutParams);
        Intent intent;
        intent = new Intent("PM_REF");
        // Sends the local "PM_REF" broadcast to registered receivers before the tables are
        // rewritten.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        try {
            inboxCursor = database.rawQuery("SELECT * FROM TABLE_FROSHGAH", null);
            pmCursor = database.rawQuery("SELECT * FROM TABLE_INBOX", null);
            // The TABLE_INBOX count taken before the purge is compared with the count after it, to
            // detect whether anything was removed.
            int tempInt = inboxCursor.getCount();
            int tempInt2 = pmCursor.getCount();
            // Drop inbox and PM rows of blocked users
            for (int i = 0; i < tempInt; i++) {
                inboxCursor.moveToPosition(i);
                database.execSQL("DELETE FROM TABLE_INBOX WHERE s6 = ? ", new Object[]{String.valueOf(inboxCursor.getString(0))});
                database.execSQL("DELETE FROM TABLE_PM WHERE s6 = ? ", new Object[]{String.valueOf(inboxCursor.getString(0))});
            }
            pmCursor = database.rawQuery("SELECT * FROM TABLE_INBOX", null);
            int tempInt3 = pmCursor.getCount();
            // Only a change in TABLE_INBOX rows triggers the toast; deletions made only in
            // TABLE_PM stay silent.
            if (tempInt2 != tempInt3) {
                Toast.makeText(this, "پیامهای کاربران بلاک شده حذف شدند!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "inbox_11", Toast.LENGTH_LONG).show();
        }
        try {
            // Unlike the purge step, this query keeps only rows belonging to accountKey.
            inboxCursor = database.rawQuery("SELECT * FROM TABLE_INBOX WHERE s4 = ? ", new String[]{String.valueOf(accountKey)});
            int tempInt = inboxCursor.getCount();
            inboxIds = new String[tempInt];
            inboxSubjects = new String[tempInt];
            inboxDates = new String[tempInt];
            inboxSenderIds = new String[tempInt];
            inboxCounts = new String[tempInt];
            inboxDates = new String[tempInt];
            inboxNames = new String[tempInt];
            inboxTexts = new String[tempInt];
            inboxTitles = new String[tempInt];
            inboxStates = new String[tempInt];
            inboxFlags = new String[tempInt];
            inboxTypes = new String[tempInt];
            inboxTimes = new String[tempInt];
            inboxAvatars = new String[tempInt];
            inboxPmTotals = new String[tempInt];
            inboxPmCounts = new String[tempInt];
            inboxUnreadPms = new String[tempInt];
            // Placeholder "a" values only remain visible if the next loop throws partway, because
            // that loop overwrites every slot from 0 to tempInt-1.
            for (int i = 0; i < tempInt; i++) {
                inboxIds[i] = "a";
                inboxSenderIds[i] = "a";
                inboxTypes[i] = "a";
                inboxSubjects[i] = "a";
                inboxFlags[i] = "a";
                inboxNames[i] = "a";
                inboxAvatars[i] = "a";
                inboxStates[i] = "a";
                inboxDates[i] = "a";
                inboxTexts[i] = "a";
                inboxCounts[i] = "a";
                inboxTitles[i] = "a";
                inboxTimes[i] = "a";
                inboxPmTotals[i] = "a";
                inboxPmCounts[i] = "a";
                inboxUnreadPms[i] = "a";
            }
            int m = 0;
            // Walks the cursor backwards while m counts up. With 3 rows, positions 2, 1, 0 land in
            // slots 0, 1, 2, so the last stored row is shown first.
            for (int i = tempInt - 1; i > -1; i--) {
                inboxCursor.moveToPosition(i);
                inboxSenderIds[m] = inboxCursor.getString(1);
                inboxSubjects[m] = inboxCursor.getString(2);
                inboxFlags[m] = inboxCursor.getString(4);
                inboxNames[m] = inboxCursor.getString(5);
                inboxAvatars[m] = inboxCursor.getString(6);
                inboxStates[m] = inboxCursor.getString(7);
                inboxDates[m] = inboxCursor.getString(8);
                inboxCounts[m] = inboxCursor.getString(9);
                inboxTexts[m] = inboxCursor.getString(10);
                inboxTitles[m] = inboxCursor.getString(15);
                inboxTimes[m] = inboxCursor.getString(12);
                inboxTypes[m] = inboxCursor.getString(14);
                // The id comes from column 13 and the title from column 15, so the array order
                // does not follow the column order.
                inboxIds[m] = inboxCursor.getString(13);
                // Three counts per sender: TABLE_PM rows whose s4 matches, rows whose s1 matches,
                // and rows whose s1 matches with s15 '0'. Each cursor is closed right after
                // counting.
                pmCursor = database.rawQuery("SELECT * FROM TABLE_PM WHERE s4=?", new String[]{String.valueOf(inboxSenderIds[m])});
                inboxPmCounts[m] = String.valueOf(pmCursor.getCount());
                pmCursor.close();
                pmCursor = database.rawQuery("SELECT * FROM TABLE_PM WHERE s1=?", new String[]{String.valueOf(inboxSenderIds[m])});
                inboxPmTotals[m] = String.valueOf(pmCursor.getCount());
                pmCursor.close();
                pmCursor = database.rawQuery("SELECT * FROM TABLE_PM WHERE s1=? and s15='0'", new String[]{String.valueOf(inboxSenderIds[m])});
                inboxUnreadPms[m] = String.valueOf(pmCursor.getCount());
                pmCursor.close();
                m++;
            }
            // The adapter is attached only after every array is filled, since it reads them
            // through the static accessors.
            setListAdapter(new InboxAdapter(this));
            // The empty-state view is only ever enlarged here; a later non-empty reload does not
            // collapse it again.
            if (inboxCursor.getCount() == 0) {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                toHiView.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            Toast.makeText(this, "inbox_16", Toast.LENGTH_LONG).show();
        }

    }
    public LocalBroadcastManager broadcastReceiver;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before content is set, or Android throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout._03_inbox);
        broadcastReceiver = LocalBroadcastManager.getInstance(this);
        // Registered here and unregistered in onDestroy; localReceiver is a field initialiser, so
        // it already exists when onCreate runs.
        broadcastReceiver.registerReceiver(localReceiver, new IntentFilter("CLICK_BUTTON"));
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#000000"));
        try {
            // searchIcon is bound to the bblocki view and blockIcon to bsearch; the click-listener
            // indices at the end follow these fields, not the view ids.
            searchIcon = (ImageView) findViewById(R.id.bblocki);
            blockIcon = (ImageView) findViewById(R.id.bsearch);
            deleteButton = (Button) findViewById(R.id.bdel);
            shotButton = (Button) findViewById(R.id.bshot);
            toHiView = (TextView) findViewById(R.id.tvtohi);
            progressBar = (ProgressBar) findViewById(R.id.pinbox);
            HttpTaskHandler httpTaskHandler = new HttpTaskHandler(createSslSocketFactory(), 3);
            // HttpTaskHandler carries the pinned factory and is passed to Volley as the HTTP
            // stack. If this block fails, requestHandler stays null, and the add call later fails
            // with toast inbox_06.
            requestHandler = Volley.newRequestQueue(this, httpTaskHandler);
        } catch (Exception e) {
            Toast.makeText(this, "inbox_01", Toast.LENGTH_LONG).show();
        }
        try {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            screenWidth = displayMetrics.widthPixels;
        } catch (Exception e) {
            Toast.makeText(this, "chat_11", Toast.LENGTH_LONG).show();
        }
        try {
            // SQLCipher's native libraries must be loaded before any database is opened.
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            // Creates the databases directory if needed, so openOrCreateDatabase can create the
            // file on first run.
            databaseFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            // TABLE_ATAN is used as a settings table addressed by cursor position: 5 holds the
            // account key (column 3) and the secondary key (column 4), 7 the base URL, 26 the
            // image size and 6 the account id.
            inboxCursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            final int columnId = 3;
            inboxCursor.moveToPosition(5);
            accountKey = String.valueOf(inboxCursor.getString(columnId));
            secondaryKey = String.valueOf(inboxCursor.getString(4));
            inboxCursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            final int columnName = 1;
            inboxCursor.moveToPosition(8 - pageOffset);
            serverUrl = inboxCursor.getString(columnName);
            final int columnImageSize = 6;
            inboxCursor.moveToPosition(26);
            imageSize = inboxCursor.getString(columnImageSize);
            final int columnAccountId = 3;
            inboxCursor.moveToPosition(6);
            accountId = String.valueOf(inboxCursor.getString(columnAccountId));
            // Joins the base URL, appName and "/Inbox.php", so a base of "X/" yields "X/" +
            // appName + "/Inbox.php"; the base needs its trailing slash.
            inboxUrl = serverUrl + appName + "/" + "Inbox.php";
        } catch (Exception e) {
            Toast.makeText(this, "inbox_02", Toast.LENGTH_LONG).show();
        }
        try {
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                extra.getInt("key_name");
            }

        } catch (Exception e) {
            Toast.makeText(this, "inbox_03", Toast.LENGTH_LONG).show();
        }
        try {
            String phoneNumber = "";

            TelephonyManager phoneManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // For these four account ids, accountKey is replaced by a fixed digit string, which
            // then becomes the TABLE_INBOX filter in reloadInbox.
            if (accountId.equals("Ekant1")) {
                phoneNumber = "35000000000001";
                accountKey = phoneNumber;
            } else if (accountId.equals("Ekant2")) {
                phoneNumber = "86000000000002";
                accountKey = phoneNumber;
            } else if (accountId.equals("Ekant3")) {
                phoneNumber = "35000000000003";
                accountKey = phoneNumber;
            } else if (accountId.equals("Ekant4")) {
                phoneNumber = "86000000000004";
                accountKey = phoneNumber;
            }
        } catch (Exception e) {
            Toast.makeText(this, "inbox_04", Toast.LENGTH_LONG).show();
        }

        try {
            final int columnFlag = 1;
            inboxCursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            // The row is read at cursor position 11 but updated by ID '12', so both must refer to
            // the same row.
            inboxCursor.moveToPosition(11);
            if (inboxCursor.getString(columnFlag).equals("inbox_1")) {
                database.execSQL("UPDATE TABLE_ATAN SET s1 = 'inbox_0' WHERE ID = '12'");
            }
        } catch (Exception e) {
            Toast.makeText(this, "inbox_05", Toast.LENGTH_LONG).show();
        }
        try {
            ir.tapsell.plus.ResponseDispatcher responseListener = new ir.tapsell.plus.ResponseDispatcher(this, 5);
            final int concatSuccess = 25;
            ErrorReporter retryPolicy = new ErrorReporter(concatSuccess);
            // The request is handed to the Volley queue, which sends it off the main thread and
            // delivers the result through the dispatcher.
            ServerRequest o = new ServerRequest(this, inboxUrl, responseListener, retryPolicy, 0);
            requestHandler.add(o);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
            // Keeps the empty-state text hidden until reloadInbox decides the list is empty.
            toHiView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            Toast.makeText(this, "inbox_06", Toast.LENGTH_LONG).show();
        }
        // All four listeners share this activity and differ only by the index passed in.
        shotButton.setOnClickListener(new InboxClickListener(this, 0));
        searchIcon.setOnClickListener(new InboxClickListener(this, 1));
        blockIcon.setOnClickListener(new InboxClickListener(this, 2));
        deleteButton.setOnClickListener(new InboxClickListener(this, 3));
    }

    /**
     * Built with this activity and index 2, and registered for "CLICK_BUTTON" in onCreate.
     */
    public final InboxRefreshReceiver localReceiver = new InboxRefreshReceiver(this, 2);
    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the context so view inflation goes through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        try {
            inboxCursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            final int columnId = 3;
            // Position 3, column 3 holds a numeric counter that is incremented and written back to
            // the row with ID '4'; for example "7" becomes '8'. A non-numeric value throws
            // NumberFormatException, which is caught, and finish still runs.
            inboxCursor.moveToPosition(3);
            int tempInt3 = Integer.valueOf(inboxCursor.getString(columnId));
            tempInt3 = tempInt3 + 1;
            database.execSQL("UPDATE TABLE_ATAN SET s3 = '" + tempInt3 + "' WHERE ID = '4'");
        } catch (Exception e) {
            Toast.makeText(this, "inbox_14", Toast.LENGTH_LONG).show();
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate, so the receiver does not outlive the
        // activity.
        broadcastReceiver.unregisterReceiver(localReceiver);
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        try {
            inboxCursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            final int columnSelectedSender = 3;
            inboxCursor.moveToPosition(2);
            selectedSender = inboxCursor.getString(columnSelectedSender);
            // Marks every TABLE_INBOX row from the tapped sender as read by setting s15 to '1'.
            database.execSQL("UPDATE TABLE_INBOX SET s15 = '1' WHERE s1 = ?", new Object[]{String.valueOf(inboxSenderIds[position])});
        } catch (Exception e) {
            Toast.makeText(this, "inbox_07", Toast.LENGTH_LONG).show();
        }
        try {
            // The conversation screen receives, in this order: the sender id, name, selectedSender
            // and avatar.
            String[] dataToSend = {inboxSenderIds[position], inboxNames[position], String.valueOf(selectedSender), inboxAvatars[position]};
            Intent intent = new Intent(this, _04_pm.class);
            intent.putExtra("key_name", dataToSend);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "inbox_08", Toast.LENGTH_LONG).show();
        }
        try {
            // Rebuilds the list right after starting the conversation screen, so the change made
            // above is reflected.
            reloadInbox();
        } catch (Exception e) {
            Toast.makeText(this, "inbox_09", Toast.LENGTH_LONG).show();
        }
    }

    // Static accessors for the row arrays that InboxAdapter reads.
    public static String[] getInboxCounts(_03_inbox inbox) { return inbox.inboxCounts; }
    public static String[] getInboxDates(_03_inbox inbox) { return inbox.inboxDates; }
    public static String[] getInboxIds(_03_inbox inbox) { return inbox.inboxIds; }
    public static String[] getInboxNames(_03_inbox inbox) { return inbox.inboxNames; }
    public static String[] getInboxPmCounts(_03_inbox inbox) { return inbox.inboxPmCounts; }
    public static String[] getInboxPmTotals(_03_inbox inbox) { return inbox.inboxPmTotals; }
    public static String[] getInboxTitles(_03_inbox inbox) { return inbox.inboxTitles; }
    public static String[] getInboxTypes(_03_inbox inbox) { return inbox.inboxTypes; }
    public static String[] getInboxUnreadPms(_03_inbox inbox) { return inbox.inboxUnreadPms; }
}
