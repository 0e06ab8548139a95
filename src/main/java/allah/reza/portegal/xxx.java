/*
 * Drives a screen that reads a server base address from a table in an encrypted local database,
 * builds several endpoint addresses from it, and sends requests over a queue whose HTTPS
 * connections trust one certificate bundled as a raw resource. onCreate runs the setup in a fixed
 * order: bind views, read the database, build the TLS socket factory and queue, reopen the
 * database and reread the base address, queue a video-player request, create the banner holder,
 * attach click listeners, send the check request, then apply a font. drawChart turns a JSON array
 * of numeric strings into a filled, smoothed line chart; nothing in this class calls it.
 */
package allah.reza.portegal;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import ir.tapsell.plus.HttpTaskHandler;
import ir.tapsell.plus.ParamsRequest;
import ir.tapsell.plus.ActivityClickListener;
import com.android.volley.toolbox.Volley;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TaskHolder;
import ir.tapsell.plus.DecimalFormatter;
import ir.tapsell.plus.LabelFormatter;
import ir.tapsell.plus.ResponseDispatcher2;
import com.android.volley.RequestQueue;

import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;

public class xxx extends Activity {

    public LineChart chart;
    private final int mColorBlue = Color.rgb(236, 19, 186);
    private final int mColorYellow = Color.rgb(18, 212, 235);

    public FrameLayout bannerContainer;

    public RequestQueue taskRunner;

    /**
     * Stays empty until onCreate reads the base address; if that read fails it remains empty and
     * requestData sends to an empty address.
     */
    public String checkUrl = "";
    public TextView kifView, kif2View, valueView, degreeView, text1, text2, levelView, updateView, triangleView, maghamView, whoisView, shansView;

    public Button copyButton;

    public String type = "t";
    public String tag = "tohi";
    public String responseId;
    public final String zoneId = "YOUR_TAPSELL_ZONE_ID";
    public boolean rewarded = false;

    public final String databaseName = "database.db";
    public final String serverFolder = "Omomi";
    public String value3, value4;
    public String baseUrl = "";
    /**
     * Shifts the fixed row positions down by one: 8 - offset selects cursor position 7 (the eighth
     * row), and 7 - offset selects position 6.
     */
    public final int offset = 1;

    public String upUrl = "";
    public String kifUrl = "";
    public String beliteUrl = "";
    public String barcodeUrl = "";

    /**
     * onCreate reassigns the database handle and cursor several times, and only the last
     * assignments stay in these fields.
     */
    public File dbFile;
    public SQLiteDatabase database;
    public Cursor cursor;

    public int counter = 0, total = 0;
    public JSONArray dataArray;

    /**
     * Builds one chart point per array element and styles both y axes, the x axis and the single
     * data set before attaching the data.
     */
    public final void drawChart(JSONArray dataArray) {

        // Find the LineChart view
        chart = (LineChart) findViewById(R.id.lineChart);

        // Prepare data entries
        ArrayList<Entry> entries = new ArrayList<>();

        // Holds one label per value, so labels and entries line up by index.
        String[] dates = new String[dataArray.length()]; // Labels for the chart

        try {
            // Each element's x position is its index, and element i is labelled with a fixed
            // prefix plus i+1 padded to two digits, so index 0 ends in 01 and index 11 ends in 12.
            for (int i = 0; i < dataArray.length(); i++) {
                float value = Float.parseFloat(dataArray.getString(i));
                entries.add(new Entry(i, value));
                dates[i] = "1404/02/" + String.format("%02d", i + 1);
            }
        } catch (JSONException e) {
            // On a JSON read failure the method shows a short error toast and returns before any
            // axis or data is set, leaving the chart unchanged.
            e.printStackTrace();
            Toast.makeText(xxx.this, "خطا در خواندن داده\u200cها", Toast.LENGTH_SHORT).show();
            return;
        }

        // Set X-axis labels
        chart.getXAxis().setValueFormatter(new LabelFormatter(dates, 1));
        chart.getXAxis().setLabelRotationAngle(0f);

        // Axis flags
        chart.getAxisLeft().setDrawGridLines(true);
        chart.getAxisRight().setDrawGridLines(true);
        chart.getAxisLeft().setDrawAxisLine(true);
        chart.getAxisRight().setDrawAxisLine(true);
        chart.getAxisLeft().setEnabled(true);
        chart.getAxisRight().setEnabled(true);
        chart.getXAxis().setDrawAxisLine(true);
        chart.getXAxis().setDrawGridLines(true);

        Utils.convertDpToPixel(10f);
        Paint.Align align = Paint.Align.RIGHT;
        Utils.convertDpToPixel(8f);
        Utils.convertDpToPixel(6f);
        Color.parseColor("#FD5102");
        MPPointF.getInstance(chart.getWidth() - 50, 30f);

        chart.getXAxis();
        chart.getAxisLeft();
        chart.getAxisRight();
        chart.getDescription();

        // Hide legend and description
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);

        // Create dataset
        LineDataSet dataSet = new LineDataSet(entries, "");

        dataSet.setColor(Color.parseColor("#5BB402"));

        // Dataset colors
        List<Integer> colors = dataSet.getColors();
        colors.clear();
        colors.add(Color.WHITE);

        // Fills the area under the line with the fill color set below.
        dataSet.setDrawFilled(true);
        // The curve intensity applies to the CUBIC_BEZIER mode set further down.
        dataSet.setCubicIntensity(0.05f);
        dataSet.setColor(Color.parseColor("#5BB402"));
        dataSet.setLineWidth(3f);
        dataSet.setDrawCircles(true);
        dataSet.setFillColor(Color.parseColor("#5BB402"));

        // Smooth curves
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setValueTextSize(14f);
        dataSet.setDrawValues(false);
        dataSet.setDrawIcons(false);

        int circleColor = Color.parseColor("#5BB402");
        dataSet.setCircleColor(circleColor);
        // The hole uses the same color as the circle, so each point is drawn as a solid dot.
        dataSet.setCircleHoleColor(Color.parseColor("#5BB402"));
        dataSet.setCircleRadius(3f);

        dataSet.setValueFormatter(new DecimalFormatter(3));
        chart.getAxisLeft().setValueFormatter(new DecimalFormatter(4));
        chart.getAxisRight().setValueFormatter(new DecimalFormatter(5));

        // Set the X-axis position to the bottom of the chart
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        // Create LineData with the dataset
        LineData lineData = new LineData(dataSet);
        // Attaching the data alone does not repaint the chart; the invalidate call below triggers
        // the redraw.
        chart.setData(lineData);

        // Refresh chart
        chart.invalidate();
    }

    /**
     * Queues a request to checkUrl and sends its response to a ResponseCallback bound to this
     * activity. It uses taskRunner, so it only works after onCreate has built the queue; an
     * earlier call throws a NullPointerException.
     */
    public final void requestData() {
        ResponseCallback adRequestCallback = new ResponseCallback(this);
        TaskHolder taskHolder = new TaskHolder(10);
        ParamsRequest paramsRequest = new ParamsRequest(this, checkUrl, adRequestCallback, taskHolder, 1);
        taskRunner.add(paramsRequest);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the keyboard opens, the window pans instead of resizing.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.xxx);
        levelView = (TextView) findViewById(R.id.tv_level);
        kif2View = (TextView) findViewById(R.id.tv_kif2);
        kifView = (TextView) findViewById(R.id.tv_kif);
        valueView = (TextView) findViewById(R.id.tv_arzesh);
        degreeView = (TextView) findViewById(R.id.tv_daraee);
        text1 = (TextView) findViewById(R.id.tv1);
        text2 = (TextView) findViewById(R.id.tv2);
        updateView = (TextView) findViewById(R.id.tv_update);
        triangleView = (TextView) findViewById(R.id.tv_mosalas);
        copyButton = (Button) findViewById(R.id.bcopy);
        maghamView = (TextView) findViewById(R.id.magham);
        whoisView = (TextView) findViewById(R.id.whois);
        shansView = (TextView) findViewById(R.id.bshans);

        try {
            // SQLCipher's native libraries must be loaded before any encrypted database is opened.
            net.sqlcipher.database.SQLiteDatabase.loadLibs(this);

            dbFile = getDatabasePath(databaseName);
            // Creates the databases directory so the open below can create the file.
            dbFile.getParentFile().mkdirs();

            // Opens the file with a fixed passphrase. A file encrypted with another key throws
            // here and falls into the catch below.
            database = SQLiteDatabase.openOrCreateDatabase(dbFile, "qwqw", null);
            cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);

            // Reads columns 3 and 4 of the sixth row. If the table has fewer rows, the move fails
            // and getString throws, and the catch shows the pm_02 toast and skips every later step
            // in this block, including the URL setup.
            cursor.moveToPosition(5);
            // String.valueOf turns a null column into the text "null" instead of null.
            value3 = String.valueOf(cursor.getString(3));
            value4 = String.valueOf(cursor.getString(4));

            cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            cursor.moveToPosition(8 - offset);

            // Column 1 of the eighth row is the base address. It is joined directly to the folder
            // name with no separator, so it must carry its own trailing slash.
            baseUrl = cursor.getString(1);

            // Writes a marker into column s5 of the row whose ID is 4.
            database.execSQL("UPDATE TABLE_ATAN SET s5 = 'cy' WHERE ID = '4'");

            upUrl = baseUrl + serverFolder + "/ZCoin_1Up.php";
            checkUrl = baseUrl + serverFolder + "/ZCoin_Check.php";
            kifUrl = baseUrl + serverFolder + "/Z_to_Kif.php";
            beliteUrl = baseUrl + serverFolder + "/Kif_to_Belit.php";
            barcodeUrl = baseUrl + serverFolder + "/Cod_Baresi_Belit.php";

            cursor.moveToPosition(7 - offset);

        } catch (Exception e) {
            Toast.makeText(this, "pm_02", Toast.LENGTH_LONG).show();
        }

        SSLSocketFactory sslSocketFactory = null;
        try {
            InputStream bks;
            // Load CAs from an InputStream
            CertificateFactory cf = null;
            // On API 23 and below, the certificate factory is taken explicitly from the BC
            // provider.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                cf = CertificateFactory.getInstance("X.509", "BC");
            } else cf = CertificateFactory.getInstance("X.509");

            // load(null, null) below initialises this keystore empty in memory, so the bundled CA
            // is its only entry.
            KeyStore cAs = KeyStore.getInstance("BKS");

            bks = this.getApplicationContext().getResources().openRawResource(R.raw.cert);

            Certificate ca;
            // Reads only the first certificate from the raw resource.
            ca = cf.generateCertificate(bks);

            try {
                cAs.load(null, null);
                cAs.setCertificateEntry("ca", ca);
            } finally {
                // Closes the stream even if the keystore setup throws.
                bks.close();
            }

            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // Because the keystore holds only that CA, the resulting trust managers accept only
            // server chains that lead to it.
            tmf.init(cAs);

            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);
            sslSocketFactory = context.getSocketFactory();
        } catch (Exception e) {
            // Any failure while building TLS aborts onCreate with an AssertionError, so the queue
            // is never created.
            throw new AssertionError(e);
        }
        // Every request this activity sends goes through this queue. It must exist before the
        // video-player request and requestData are queued.
        taskRunner = Volley.newRequestQueue(this, new HttpTaskHandler(sslSocketFactory, 3));

        try {
            net.sqlcipher.database.SQLiteDatabase.loadLibs(this);
            dbFile = getDatabasePath(databaseName);
            dbFile.getParentFile().mkdirs();

            // Opens the database a second time, replacing the handle from the first block.
            database = SQLiteDatabase.openOrCreateDatabase(dbFile, "qwqw", null);

        } catch (Exception e) {
            // If the open fails, the file is deleted and recreated empty, which loses its data.
            // The retry has no guard, so a second failure propagates out of onCreate.
            dbFile.delete();
            net.sqlcipher.database.SQLiteDatabase.loadLibs(this);
            dbFile = getDatabasePath(databaseName);
            dbFile.getParentFile().mkdirs();

            database = SQLiteDatabase.openOrCreateDatabase(dbFile, "qwqw", null);
        }

        // Rereads the base address after the update. If this fails, baseUrl keeps the value from
        // the first block, or the empty string.
        try {
            cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            database.execSQL("UPDATE TABLE_ATAN SET s2 = 'new_edits_on' WHERE ID = '1'");

            cursor.moveToPosition(8 - offset);
            baseUrl = cursor.getString(1);
        } catch (Exception e) {
            Toast.makeText(this, "start_03", Toast.LENGTH_LONG).show();
        }

        // Built from baseUrl as it stands at this point, so it uses the reread value.
        final String videoPlayerLink = baseUrl + serverFolder + "/" + "Video_Player.php";
        ResponseDispatcher2 adRequestCallback = new ResponseDispatcher2(this, 15);
        TaskHolder taskHolder = new TaskHolder(9);
        ParamsRequest paramsRequest = new ParamsRequest(this, videoPlayerLink, adRequestCallback, taskHolder, 0);
        taskRunner.add(paramsRequest);

        // Init Banner
        bannerContainer = (FrameLayout) findViewById(R.id.nativeBannerContainer);
        // Creates the native banner holder inside the container using the ad library's layout.
        TapsellPlus.createAdHolder(this, bannerContainer, ir.tapsell.plus.R.layout.native_banner);

        // bind click event for kif
        kifView.setOnClickListener(new KifClickListener(this));

        // bind click event for update
        updateView.setOnClickListener(new ActivityClickListener(this, 0));

        // bind click event for whois
        whoisView.setOnClickListener(new ActivityClickListener(this, 1));

        // bind click event for shans
        shansView.setOnClickListener(new ShansClickListener(this));

        // Runs only after both the queue and checkUrl have been set above.
        requestData();
        try {
            // If the font asset is missing, the start_10 toast is shown and every view keeps its
            // default typeface.
            Typeface font = Typeface.createFromAsset(getAssets(), "Fonts/f1.ttf");
            copyButton.setTypeface(font);
            valueView.setTypeface(font);
            degreeView.setTypeface(font);

            text1.setTypeface(font);
            text2.setTypeface(font);
            updateView.setTypeface(font);
            whoisView.setTypeface(font);

            kifView.setTypeface(font);
            kif2View.setTypeface(font);
            shansView.setTypeface(font);

        } catch (Exception e) {
            Toast.makeText(this, "start_10", Toast.LENGTH_LONG).show();
        }

        // bind click event for copy button (requests a rewarded ad)
        copyButton.setOnClickListener(new RequestAdListener(this));
    }


    @Override
    public final void onBackPressed() {
        // Closes this activity directly instead of running the default back handling.
        this.finish();
    }

    @Override
    public final void onDestroy() {
        // Only the base class teardown runs here.
        super.onDestroy();
    }

}
