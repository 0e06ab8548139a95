package allah.reza.portegal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.tapsell.plus.ErrorReporter;
import ir.tapsell.plus.HttpTaskHandler;
import ir.tapsell.plus.ResponseDispatcher;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.File;

import javax.net.ssl.SSLSocketFactory;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Colour maker for the own public message: start, end and text colour, each picked with
 * AmbilWarna's dialog (ColorPickerCallback puts the pick into slot cid, its hex field and button,
 * then clicks setColorButton, which previews the gradient on tvsample). The apply button asks
 * first (ColorChangeClickListener); pm_rang() then posts PostParamsRequest mode 0 (sha7, c1..c3,
 * psn) to rangSazUrl, answered by ResponseDispatcher kind 11. On open, PostParamsRequest mode 1
 * (psn) asks balanceUrl for the user's coins, which ColorPickerCallback shows in magham.
 */
public class __14_Rang_Saz extends AppCompatActivity {
    public final String databaseName = "database.db";
    public final String folderName = "Omomi";
    public final int pageOffset = 1;
    public File databaseFile;
    public SQLiteDatabase database;
    public Cursor cursor;
    public String serverUrl = "";
    public String rangSazUrl = "";
    public String balanceUrl = "";
    // Own key (TABLE_ATAN ID 6 s3) and second key (ID 6 s4).
    public String sha7 = "";
    public String psn = "";
    // Colour slot being picked: 0 start, 1 end, 2 text.
    public int cid = 0;
    public TextView magham;
    public TextView sampleText;
    public Button applyButton;
    public RequestQueue requestQueue;
    private EditText et1;
    private EditText et2;
    private EditText et3;
    private Button button1;
    private Button button2;
    private Button button3;
    private View colorPreview;
    private Button setColorButton;
    private int color0 = Color.WHITE;
    private int color1 = Color.WHITE;
    private int color2 = Color.BLACK;
    private int endColor = Color.BLACK;

    public static EditText getEt1(__14_Rang_Saz page) {
        return page.et1;
    }

    public static EditText getEt2(__14_Rang_Saz page) {
        return page.et2;
    }

    public static EditText getEt3(__14_Rang_Saz page) {
        return page.et3;
    }

    public static Button getButton1(__14_Rang_Saz page) {
        return page.button1;
    }

    public static Button getButton2(__14_Rang_Saz page) {
        return page.button2;
    }

    public static Button getButton3(__14_Rang_Saz page) {
        return page.button3;
    }

    public static View getColorPreview(__14_Rang_Saz page) {
        return page.colorPreview;
    }

    public static Button getSetColorButton(__14_Rang_Saz page) {
        return page.setColorButton;
    }

    public static int getColor0(__14_Rang_Saz page) {
        return page.color0;
    }

    public static int getColor1(__14_Rang_Saz page) {
        return page.color1;
    }

    public static int getColor2(__14_Rang_Saz page) {
        return page.color2;
    }

    public static void setColor0(__14_Rang_Saz page, int color) {
        page.color0 = color;
    }

    public static void setColor1(__14_Rang_Saz page, int color) {
        page.color1 = color;
    }

    public static void setColor2(__14_Rang_Saz page, int color) {
        page.color2 = color;
    }

    public static void setEndColor(__14_Rang_Saz page, int color) {
        page.endColor = color;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__14_rang_saz);
        getWindow().setStatusBarColor(Color.parseColor("#000000"));
        magham = (TextView) findViewById(R.id.magham);
        sampleText = (TextView) findViewById(R.id.tvsample);
        applyButton = (Button) findViewById(R.id.bsabt);
        et1 = (EditText) findViewById(R.id.et1);
        et2 = (EditText) findViewById(R.id.et2);
        et3 = (EditText) findViewById(R.id.et3);
        button1 = (Button) findViewById(R.id.button1);
        button2 = (Button) findViewById(R.id.button2);
        button3 = (Button) findViewById(R.id.button3);
        colorPreview = findViewById(R.id.colorPreview);
        setColorButton = (Button) findViewById(R.id.setColorButton);

        try {
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            databaseFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            cursor.moveToPosition(5);
            sha7 = String.valueOf(cursor.getString(3));
            psn = String.valueOf(cursor.getString(4));
            // Row 8 - pageOffset, that is row 7, holds the server address in column 1.
            cursor.moveToPosition(8 - pageOffset);
            serverUrl = cursor.getString(1);
            rangSazUrl = serverUrl + folderName + "/" + "Rang_Kharid.php";
            balanceUrl = serverUrl + folderName + "/" + "Rang_Mojodi.php";
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "try_dialog_taghirat", Toast.LENGTH_LONG).show();
        }

        SSLSocketFactory sf = _01_start.createSslSocketFactory(this);
        requestQueue = Volley.newRequestQueue(this, new HttpTaskHandler(sf, 3));
        try {
            requestQueue.add(new PostParamsRequest(this, balanceUrl, new ColorPickerCallback(this, 1), new ErrorReporter(26), 1));
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Error_Latife", Toast.LENGTH_LONG).show();
        }

        et1.setText(String.format("#%06X", 0xFFFFFF & color0));
        et2.setText(String.format("#%06X", 0xFFFFFF & color1));
        et3.setText(String.format("#%06X", 0xFFFFFF & color2));
        button1.setOnClickListener(v -> pickColor(0, color0));
        button2.setOnClickListener(v -> pickColor(1, color1));
        button3.setOnClickListener(v -> pickColor(2, color2));
        setColorButton.setOnClickListener(v -> showColors());
        applyButton.setOnClickListener(new ColorChangeClickListener(this));
        showColors();
    }

    /**
     * Opens the picker on slot (0 start, 1 end, 2 text); ColorPickerCallback.onOk stores the pick.
     */
    public final void pickColor(int slot, int color) {
        cid = slot;
        new AmbilWarnaDialog(this, color, new ColorPickerCallback(this, 0)).show();
    }

    /**
     * Takes the three hex fields (typed or picked) as the colours and previews them: the buttons,
     * and tvsample as a public message would look (start-to-end gradient, text colour).
     */
    public final void showColors() {
        try {
            color0 = Color.parseColor(String.valueOf(et1.getText()).trim());
            color1 = Color.parseColor(String.valueOf(et2.getText()).trim());
            color2 = Color.parseColor(String.valueOf(et3.getText()).trim());
            button1.setBackgroundColor(color0);
            button2.setBackgroundColor(color1);
            button3.setBackgroundColor(color2);
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color0, color1});
            gradient.setCornerRadius(30);
            sampleText.setBackgroundDrawable(gradient);
            sampleText.setTextColor(color2);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Confirmed by ColorChangeClickListener (DialogActionListener 22): buys the three colours for
     * the own public message.
     */
    public final void pm_rang() {
        try {
            requestQueue.add(new PostParamsRequest(this, rangSazUrl, new ResponseDispatcher(this, 11), new ErrorReporter(29), 0));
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
