package allah.reza.portegal;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Local block list: one row per user blocked from the private chat (TABLE_FROSHGAH, filled by
 * _04_pm). Each row's button, through BlockListAdapter, deletes that row and calls reloadList.
 */
public class __03_block extends ListActivity {
    public final String databaseName = "database.db";
    public File databaseFile;
    // database is read by BlockListAdapter and db by ListItemClickListener; both hold the same
    // connection.
    public SQLiteDatabase database;
    public SQLiteDatabase db;
    public Cursor cursor;
    public String[] entryIds;
    public String[] titles;
    public String[] codes;
    public String[] descriptions;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__03_block);
        try {
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            databaseFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            db = database;
        } catch (Exception e) {
            Toast.makeText(this, "block_01", Toast.LENGTH_LONG).show();
        }
        reloadList();
    }

    /**
     * Reads TABLE_FROSHGAH again and installs a fresh adapter. Index i of every array is row i:
     * ID (the user code), s2 (name), s3 (date of the block); s1 holds the user key.
     */
    public final void reloadList() {
        try {
            cursor = database.rawQuery("SELECT * FROM TABLE_FROSHGAH", null);
            int count = cursor.getCount();
            entryIds = new String[count];
            titles = new String[count];
            codes = new String[count];
            descriptions = new String[count];
            for (int i = 0; i < count; i++) {
                cursor.moveToPosition(i);
                entryIds[i] = cursor.getString(0);
                titles[i] = cursor.getString(2);
                codes[i] = cursor.getString(0);
                descriptions[i] = cursor.getString(3);
            }
            setListAdapter(new BlockListAdapter(this));
        } catch (Exception e) {
            Toast.makeText(this, "block_02", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so inflated views pass through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
