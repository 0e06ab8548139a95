package allah.reza.portegal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Full-screen viewer of one PM image. ImageItemClickListener stores the image link in TABLE_ATAN
 * row ID 5, column s7 (cursor position 4, column 7), just before it starts this screen.
 */
public class __14_ax extends Activity {
    public final String databaseName = "database.db";
    public SQLiteDatabase database;
    public File databaseFile;
    public Cursor cursor;
    public ImageView imageView;
    public String imageUrl = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__14_ax);
        imageView = findViewById(R.id.ivax);
        try {
            SQLiteDatabase.loadLibs(this);
            databaseFile = getDatabasePath(databaseName);
            databaseFile.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(databaseFile, "qwqw", null);
            cursor = database.rawQuery("SELECT * FROM TABLE_ATAN", null);
            cursor.moveToPosition(4);
            imageUrl = cursor.getString(7);
            Glide.with(this).load(imageUrl).into(imageView);
        } catch (Exception e) {
            Toast.makeText(this, "ax_01", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
