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
 * List of the rank names kept in TABLE_DARAJE. descriptions only sets the row count;
 * DarajeListAdapter reads the text of row n from the table itself.
 */
public class __12_list_drj extends ListActivity {
    public final String databaseName = "database.db";
    public File databaseFile;
    public SQLiteDatabase database;
    public Cursor cursor;
    public String[] descriptions;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__12_list_drj);
        try {
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            databaseFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            cursor = database.rawQuery("SELECT * FROM TABLE_DARAJE", null);
            descriptions = new String[cursor.getCount()];
            for (int i = 0; i < descriptions.length; i++) {
                cursor.moveToPosition(i);
                descriptions[i] = cursor.getString(1);
            }
            setListAdapter(new DarajeListAdapter(this));
        } catch (Exception e) {
            Toast.makeText(this, "drj_01", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so inflated views pass through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
