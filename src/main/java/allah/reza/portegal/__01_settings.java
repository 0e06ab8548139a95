package allah.reza.portegal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.tapsell.plus.DialogActionListener;
import ir.tapsell.plus.SettingsClickListener;
import ir.tapsell.plus.TextSizeSeekListener;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Settings of the chat, kept in TABLE_ATAN: text size (ID 3 s1), signature (ID 10 s2), the
 * setting radioSetting (ID 11 s2), background bg1 to bg6 (ID 17 s1) and image size (ID 27 s6).
 * The buttons act through SettingsClickListener, the seek bar through TextSizeSeekListener, and
 * the save button through DialogActionListener, which writes the size and the signature.
 */
public class __01_settings extends Activity {
    public final String databaseName = "database.db";
    public final int offset = 1;
    public File databaseFile;
    public SQLiteDatabase database;
    public Cursor cursor;
    public LinearLayout layout1, layout2, layout3, layout4, layout5, layout6;
    public SeekBar seekBar;
    public TextView sizeLabel, sizeValue, infoView;
    public EditText linkEditText;
    public int savedSize = 14;
    public int selectedIndex = 0;
    public String radioSetting = "0";
    public String background = "";
    // Unlocked by the permanent store items 6.Daemi_A and 7.Daemi_B, as the purchase check
    // stored them.
    public boolean hasPlanA = false;
    public boolean hasPlanB = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__01_settings);
        layout1 = (LinearLayout) findViewById(R.id.lbg1);
        layout2 = (LinearLayout) findViewById(R.id.lbg2);
        layout3 = (LinearLayout) findViewById(R.id.lbg3);
        layout4 = (LinearLayout) findViewById(R.id.lbg4);
        layout5 = (LinearLayout) findViewById(R.id.lbg5);
        layout6 = (LinearLayout) findViewById(R.id.lbg6);
        seekBar = (SeekBar) findViewById(R.id.sbsize);
        sizeLabel = (TextView) findViewById(R.id.tvsize);
        sizeValue = (TextView) findViewById(R.id.tvsize2);
        infoView = (TextView) findViewById(R.id.tvinfo);
        linkEditText = (EditText) findViewById(R.id.etemza);
        Button resetButton = (Button) findViewById(R.id.bsize);
        Button clearButton = (Button) findViewById(R.id.bemza);
        Button colorButton = (Button) findViewById(R.id.brang);
        Button radio0Button = (Button) findViewById(R.id.bradio0);
        Button radio3Button = (Button) findViewById(R.id.bradio3);
        Button radio5Button = (Button) findViewById(R.id.bradio5);
        Button smallButton = (Button) findViewById(R.id.bsmall);
        Button bigButton = (Button) findViewById(R.id.bbig);
        Button saveButton = (Button) findViewById(R.id.bsave);
        Button closeButton = (Button) findViewById(R.id.bclose);

        try {
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            databaseFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            // Rows are read by position: row ID n is at position n - offset.
            cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            cursor.moveToPosition(3 - offset);
            savedSize = cursor.getInt(1);
            cursor.moveToPosition(10 - offset);
            linkEditText.setText(String.valueOf(cursor.getString(2)));
            cursor.moveToPosition(11 - offset);
            radioSetting = String.valueOf(cursor.getString(2));
            cursor.moveToPosition(17 - offset);
            background = String.valueOf(cursor.getString(1));
        } catch (Exception e) {
            Toast.makeText(this, "settings_01", Toast.LENGTH_LONG).show();
        }
        try {
            Set<String> purchased = getSharedPreferences("PREF_NAME", Context.MODE_PRIVATE).getStringSet("KEY_PURCHASED_ITEMS", new HashSet<String>());
            hasPlanA = purchased.contains("6.Daemi_A");
            hasPlanB = purchased.contains("7.Daemi_B");
        } catch (Exception e) {
            Toast.makeText(this, "settings_02", Toast.LENGTH_LONG).show();
        }

        // The stored background is shown red, the others white, as SettingsClickListener does.
        LinearLayout[] layouts = {layout1, layout2, layout3, layout4, layout5, layout6};
        for (int i = 0; i < layouts.length; i++) {
            layouts[i].setBackgroundColor(background.equals("bg" + (i + 1)) ? -65536 : -1);
        }
        sizeLabel.setTextSize(savedSize);
        sizeValue.setText(String.valueOf(savedSize));
        seekBar.setProgress(savedSize);
        seekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));

        layout1.setOnClickListener(new SettingsClickListener(this, 11));
        layout2.setOnClickListener(new SettingsClickListener(this, 12));
        layout3.setOnClickListener(new SettingsClickListener(this, 13));
        layout4.setOnClickListener(new SettingsClickListener(this, 14));
        layout5.setOnClickListener(new SettingsClickListener(this, 15));
        layout6.setOnClickListener(new SettingsClickListener(this, 0));
        resetButton.setOnClickListener(new SettingsClickListener(this, 1));
        radio5Button.setOnClickListener(new SettingsClickListener(this, 2));
        radio3Button.setOnClickListener(new SettingsClickListener(this, 3));
        colorButton.setOnClickListener(new SettingsClickListener(this, 4));
        clearButton.setOnClickListener(new SettingsClickListener(this, 5));
        infoView.setOnClickListener(new SettingsClickListener(this, 6));
        closeButton.setOnClickListener(new SettingsClickListener(this, 7));
        radio0Button.setOnClickListener(new SettingsClickListener(this, 8));
        smallButton.setOnClickListener(new SettingsClickListener(this, 9));
        bigButton.setOnClickListener(new SettingsClickListener(this, 10));
        saveButton.setOnClickListener(new DialogActionListener(this));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so inflated views pass through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
