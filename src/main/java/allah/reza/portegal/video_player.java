package allah.reza.portegal;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.tapsell.plus.FullscreenChromeClient;

import java.io.File;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Video page in a WebView. The starter names the page in the "send_extras" extra ("page" and
 * "sevom" from the main screen, "ahang" from the song screen); it is sent as datas1, with PN, to
 * the server's Video_Player.php. FullscreenChromeClient moves full-screen video into
 * fullscreenContainer and turns the screen.
 */
public class video_player extends Activity {
    public final String databaseName = "database.db";
    public final String serverFolder = "Omomi";
    public final int offset = 1;
    public File databaseFile;
    public SQLiteDatabase database;
    public Cursor cursor;
    public String baseUrl = "";
    public String sendExtras;
    public String videoUrl = "";
    public WebView webView;
    public FrameLayout fullscreenContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player);
        webView = (WebView) findViewById(R.id.webview);
        fullscreenContainer = (FrameLayout) findViewById(R.id.fullscreen_container);
        sendExtras = getIntent().getStringExtra("send_extras");
        try {
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            databaseFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            // Row 8 - offset holds the server base address in column 1.
            cursor.moveToPosition(8 - offset);
            baseUrl = cursor.getString(1);
        } catch (Exception e) {
            Toast.makeText(this, "video_01", Toast.LENGTH_LONG).show();
        }
        videoUrl = baseUrl + serverFolder + "/" + "Video_Player.php" + "?datas1=" + Uri.encode(String.valueOf(sendExtras)) + "&PN=" + getPackageName();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new FullscreenChromeClient(this, fullscreenContainer, webView));
        webView.loadUrl(videoUrl);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so inflated views pass through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
