package allah.reza.portegal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.tapsell.plus.ErrorReporter;
import ir.tapsell.plus.HttpTaskHandler;
import ir.tapsell.plus.RunnableTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONObject;

/**
 * The chat's looping song (owner menu of _02_chat): a song link is tested here (btest), then
 * started or stopped for the room (ahang1, PostParamsRequest default mode to ahangUrl); a song
 * file can be picked and uploaded to uploadUrl (uploadFile).
 */
public class ahang extends AppCompatActivity {
    public final String databaseName = "database.db", apiFolder = "Omomi", subFolder = "-/";
    public SQLiteDatabase database;
    public File databaseFile;
    public Cursor cursor;
    public String baseUrl = "", ahangUrl = "", uploadUrl = "";
    public String accountKey = "", secondaryKey = "";
    public SSLSocketFactory sslSocketFactory;
    public RequestQueue requestQueue;

    public EditText etahang;
    public Button btest;
    public TextView tvFileName;
    public MediaPlayer mediaPlayer;
    // 0 until the song item ("8.Daemi_C", the product with the music icon) is among the purchases
    public int music_b;
    // 0 = the test player is idle, 1 = it plays
    public int play_stop_test;
    // "play" or "stop", sent as datas2 by ahang1
    public String play_stop = "stop";
    // display name of the picked file; UploadDoneRunnable shows it again after the upload
    public String fileName = "";
    // link of the uploaded file, from the upload reply; UploadDoneRunnable puts it in etahang
    public String uploadedLink = "";
    public Uri selectedUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ahang);
        etahang = findViewById(R.id.etahang);
        btest = findViewById(R.id.btest);
        tvFileName = findViewById(R.id.tvFileName);
        Button bpaste = findViewById(R.id.bpaste);
        Button bplay = findViewById(R.id.bplay);
        Button bstop = findViewById(R.id.bstop);
        Button bupload = findViewById(R.id.bupload);
        Button bvideo = findViewById(R.id.bvideo);
        try {
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            databaseFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            // Row 5 holds the own keys and row 7 the server base URL, as on the other screens.
            cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            cursor.moveToPosition(5);
            accountKey = String.valueOf(cursor.getString(3));
            secondaryKey = String.valueOf(cursor.getString(4));
            cursor.moveToPosition(7);
            baseUrl = cursor.getString(1);
        } catch (Exception e) {
            Toast.makeText(this, "ahang_01", Toast.LENGTH_LONG).show();
        }
        ahangUrl = baseUrl + apiFolder + "/" + subFolder + "Ahang.php";
        uploadUrl = baseUrl + apiFolder + "/" + subFolder + "Ahang_Upload.php";
        SharedPreferences prefs = getSharedPreferences("PREF_NAME", MODE_PRIVATE);
        if (prefs.getStringSet("KEY_PURCHASED_ITEMS", new HashSet<String>()).contains("8.Daemi_C")) {
            music_b = 1;
        }
        sslSocketFactory = _01_start.createSslSocketFactory(this);
        requestQueue = Volley.newRequestQueue(this, new HttpTaskHandler(sslSocketFactory, 3));

        bvideo.setOnClickListener(new ButtonClickListener(this, 0));
        bpaste.setOnClickListener(new ButtonClickListener(this, 1));
        bplay.setOnClickListener(new ButtonClickListener(this, 2));
        bstop.setOnClickListener(new ButtonClickListener(this, 3));
        btest.setOnClickListener(new AudioTestClickListener(this));
        bupload.setOnClickListener(this::chooseFile);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Starts or stops the room song: datas1 = the link in etahang, datas2 = play_stop. The reply
     * (HttpTaskHandler 10) toasts "انجام شد".
     */
    public final void ahang1() {
        PostParamsRequest request = new PostParamsRequest(this, ahangUrl, new HttpTaskHandler(this, 10),
                new ErrorReporter(30), 2);
        requestQueue.add(request);
    }

    public void chooseFile(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        startActivityForResult(intent, 1);
    }

    /**
     * A picked file is uploaded at once on a worker thread (RunnableTask 0); no file picked shows
     * the "file not found" toast of RunnableTask.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            selectedUri = data.getData();
            fileName = String.valueOf(selectedUri.getLastPathSegment());
            try {
                android.database.Cursor nameCursor = getContentResolver().query(selectedUri, null, null, null, null);
                if (nameCursor.moveToFirst()) {
                    fileName = nameCursor.getString(nameCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
                nameCursor.close();
            } catch (Exception ignored) {
            }
            tvFileName.setText("در حال آپلود...");
            new Thread(new RunnableTask(this, 0)).start();
        } else {
            new RunnableTask(this, 1).run();
        }
    }

    /**
     * Copies the picked content into the cache under its display name and returns that path. If
     * the copy fails the file is missing, and uploadFile reports it.
     */
    public static String getSelectedFilePath(ahang activity) {
        File file = new File(activity.getCacheDir(), activity.fileName);
        try {
            InputStream in = activity.getContentResolver().openInputStream(activity.selectedUri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * Posts the file as multipart/form-data to uploadUrl with the own keys: fields sha, bat, PN
     * and the file part "file". Runs on a worker thread; the views change through runOnUiThread.
     */
    public final void uploadFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            runOnUiThread(new MissingFileRunnable(this, path));
            return;
        }
        String boundary = "----ahang" + System.currentTimeMillis();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uploadUrl).openConnection();
            // As with the request queue, an https upload trusts only the bundled certificate.
            if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
            }
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = connection.getOutputStream();
            String[][] fields = {{"sha", accountKey}, {"bat", secondaryKey}, {"PN", getPackageName()}};
            String head = "";
            for (String[] field : fields) {
                head += "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field[0] + "\"\r\n\r\n" + field[1] + "\r\n";
            }
            head += "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n";
            out.write(head.getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            out.close();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // The reply's user "1" is the stored file's link; an error reply has none.
                String reply = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
                uploadedLink = new JSONObject(reply).getJSONObject("user").getString("1");
                runOnUiThread(new UploadDoneRunnable(this));
            }
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A test playback started with btest ends with the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
