/*
 * Handles the clicks of the __01_settings screen in one listener, choosing the action by the code
 * given at construction and working on the activity's fields. Background codes turn one of six
 * layouts red and the rest white, then save a name bg1 to bg6 to s1 of row 17 in TABLE_ATAN. Radio
 * codes set radioSetting and save it to s2 of row 11, two of them only when a plan flag is set.
 * Size codes write small or big to s6 of row 27. Each failed write is caught and shown as a long
 * toast.
 */
package ir.tapsell.plus;

import allah.reza.portegal.__01_settings;

import net.sqlcipher.database.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 14 have their own case; any other value, such as 15, takes the default branch,
     * which selects the fifth background.
     */
    public final int action;
    public final __01_settings settingsActivity;

    public SettingsClickListener(__01_settings settingsActivity, int action) {
        this.action = action;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Colors are ARGB ints: -1 is opaque white (0xFFFFFFFF) and -65536 opaque red
                // (0xFFFF0000), so code 0 highlights layout6 and whitens the other five.
                settingsActivity.layout1.setBackgroundColor(-1);
                settingsActivity.layout2.setBackgroundColor(-1);
                settingsActivity.layout3.setBackgroundColor(-1);
                settingsActivity.layout4.setBackgroundColor(-1);
                settingsActivity.layout5.setBackgroundColor(-1);
                settingsActivity.layout6.setBackgroundColor(-65536);
                try {
                    SQLiteDatabase localSQLiteDatabase = settingsActivity.database;
                    // UPDATE changes no rows and raises no error when row 17 is absent, so the
                    // choice is then silently not saved.
                    localSQLiteDatabase.execSQL("UPDATE TABLE_ATAN SET s1 = 'bg6' WHERE ID = '17'");
                } catch (Exception localException) {

                    // Any exception, including NullPointerException from a null database field,
                    // only produces the toast; the highlight already applied stays on screen.
                    Toast.makeText(settingsActivity.getApplicationContext(), "try_save_emza", Toast.LENGTH_LONG).show();
                }
                break;
            case 1:
                // Restores the default 14 in four places: the stored value, the label's text size
                // in sp, the displayed number and the seek bar; nothing is saved to the database.
                settingsActivity.savedSize = 14;
                settingsActivity.sizeLabel.setTextSize(settingsActivity.savedSize);
                settingsActivity.sizeValue.setText(String.valueOf(settingsActivity.savedSize));
                settingsActivity.seekBar.setProgress(settingsActivity.savedSize);
                break;
            case 2:
                // Without hasPlanA the click does nothing: radioSetting keeps its value and
                // nothing is saved.
                if (!settingsActivity.hasPlanA) {
                    break;
                } else {
                    try {
                        // radioSetting is assigned before the write, so it keeps the new value
                        // even if execSQL then fails.
                        settingsActivity.radioSetting = "5";
                        SQLiteDatabase localSQLiteDatabase = settingsActivity.database;
                        // The value is joined into the SQL text, e.g. "5" gives UPDATE TABLE_ATAN
                        // SET s2 = '5' WHERE ID = '11'.
                        localSQLiteDatabase.execSQL("UPDATE TABLE_ATAN SET s2 = '" + settingsActivity.radioSetting + "' WHERE ID = '11'");
                    } catch (Exception localException) {

                        Toast.makeText(settingsActivity.getApplicationContext(), "try_save_emza", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
            case 3:
                // Same as code 2, but gated on hasPlanB and saving "3".
                if (!settingsActivity.hasPlanB) {
                    break;
                } else {
                    try {
                        settingsActivity.radioSetting = "3";
                        SQLiteDatabase localSQLiteDatabase = settingsActivity.database;
                        localSQLiteDatabase.execSQL("UPDATE TABLE_ATAN SET s2 = '" + settingsActivity.radioSetting + "' WHERE ID = '11'");
                    } catch (Exception localException) {

                        Toast.makeText(settingsActivity.getApplicationContext(), "try_save_emza", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 4:
                // Only shows a short toast; no color is applied or saved.
                Toast.makeText(settingsActivity, "شما میتوانید رنگ مورد نظرتان را از فروشگاه فعال کنید!", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                this.settingsActivity.linkEditText.setText("");
                break;
            case 6:
                // 0 becomes 1 with white text; any other value, not only 1, becomes 0 with black
                // text (-16777216, opaque 0xFF000000).
                if (settingsActivity.selectedIndex == 0) {
                    settingsActivity.selectedIndex = 1;
                    settingsActivity.infoView.setTextColor(-1);
                } else {
                    settingsActivity.selectedIndex = 0;
                    settingsActivity.infoView.setTextColor(-16777216);
                }
                break;
            case 7:
                // Closes the screen; this listener saves nothing on the way out.
                settingsActivity.finish();
                break;
            case 8:
                try {
                    // Unlike codes 2 and 3, code 8 saves "0" without a plan check.
                    settingsActivity.radioSetting = "0";
                    SQLiteDatabase localSQLiteDatabase = settingsActivity.database;
                    localSQLiteDatabase.execSQL("UPDATE TABLE_ATAN SET s2 = '" + settingsActivity.radioSetting + "' WHERE ID = '11'");
                } catch (Exception localException) {

                    Toast.makeText(settingsActivity.getApplicationContext(), "try_save_emza", Toast.LENGTH_LONG).show();
                }
                break;
            case 9:
                try {
                    SQLiteDatabase localSQLiteDatabase = settingsActivity.database;
                    // Codes 9 and 10 only write the size name to row 27; no view changes on
                    // screen.
                    localSQLiteDatabase.execSQL("UPDATE TABLE_ATAN SET s6 = 'small' WHERE ID = '27'");
                } catch (Exception localException) {

                    Toast.makeText(settingsActivity.getApplicationContext(), "try_save_emza", Toast.LENGTH_LONG).show();
                }
                break;
            case 10:
                try {
                    SQLiteDatabase localSQLiteDatabase = settingsActivity.database;
                    localSQLiteDatabase.execSQL("UPDATE TABLE_ATAN SET s6 = 'big' WHERE ID = '27'");
                } catch (Exception localException) {

                    Toast.makeText(settingsActivity.getApplicationContext(), "try_save_emza", Toast.LENGTH_LONG).show();
                }
                break;
            case 11:
                // Codes 11 to 14 follow code 0's pattern with their own layout and name, e.g. code
                // 13 highlights layout3 and saves bg3.
                settingsActivity.layout1.setBackgroundColor(-65536);
                settingsActivity.layout2.setBackgroundColor(-1);
                settingsActivity.layout3.setBackgroundColor(-1);
                settingsActivity.layout4.setBackgroundColor(-1);
                settingsActivity.layout5.setBackgroundColor(-1);
                settingsActivity.layout6.setBackgroundColor(-1);
                try {
                    SQLiteDatabase localSQLiteDatabase = settingsActivity.database;
                    localSQLiteDatabase.execSQL("UPDATE TABLE_ATAN SET s1 = 'bg1' WHERE ID = '17'");
                } catch (Exception localException) {
                    Toast.makeText(settingsActivity.getApplicationContext(), "try_save_emza", Toast.LENGTH_LONG).show();
                }
                break;
            case 12:
                settingsActivity.layout1.setBackgroundColor(-1);
                settingsActivity.layout2.setBackgroundColor(-65536);
                settingsActivity.layout3.setBackgroundColor(-1);
                settingsActivity.layout4.setBackgroundColor(-1);
                settingsActivity.layout5.setBackgroundColor(-1);
                settingsActivity.layout6.setBackgroundColor(-1);
                try {
                    SQLiteDatabase localSQLiteDatabase = settingsActivity.database;
                    localSQLiteDatabase.execSQL("UPDATE TABLE_ATAN SET s1 = 'bg2' WHERE ID = '17'");
                } catch (Exception localException) {

                    Toast.makeText(settingsActivity.getApplicationContext(), "try_save_emza", Toast.LENGTH_LONG).show();
                }
                break;
            case 13:
                settingsActivity.layout1.setBackgroundColor(-1);
                settingsActivity.layout2.setBackgroundColor(-1);
                settingsActivity.layout3.setBackgroundColor(-65536);
                settingsActivity.layout4.setBackgroundColor(-1);
                settingsActivity.layout5.setBackgroundColor(-1);
                settingsActivity.layout6.setBackgroundColor(-1);
                try {
                    SQLiteDatabase localSQLiteDatabase = settingsActivity.database;
                    localSQLiteDatabase.execSQL("UPDATE TABLE_ATAN SET s1 = 'bg3' WHERE ID = '17'");
                } catch (Exception localException) {
                    Toast.makeText(settingsActivity.getApplicationContext(), "try_save_emza", Toast.LENGTH_LONG).show();
                }
                break;
            case 14:
                settingsActivity.layout1.setBackgroundColor(-1);
                settingsActivity.layout2.setBackgroundColor(-1);
                settingsActivity.layout3.setBackgroundColor(-1);
                settingsActivity.layout4.setBackgroundColor(-65536);
                settingsActivity.layout5.setBackgroundColor(-1);
                settingsActivity.layout6.setBackgroundColor(-1);
                try {
                    SQLiteDatabase localSQLiteDatabase = settingsActivity.database;
                    localSQLiteDatabase.execSQL("UPDATE TABLE_ATAN SET s1 = 'bg4' WHERE ID = '17'");
                } catch (Exception localException) {

                    Toast.makeText(settingsActivity.getApplicationContext(), "try_save_emza", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                // An unexpected code also lands here, so it highlights layout5 and saves bg5.
                settingsActivity.layout1.setBackgroundColor(-1);
                settingsActivity.layout2.setBackgroundColor(-1);
                settingsActivity.layout3.setBackgroundColor(-1);
                settingsActivity.layout4.setBackgroundColor(-1);
                settingsActivity.layout5.setBackgroundColor(-65536);
                settingsActivity.layout6.setBackgroundColor(-1);
                try {
                    SQLiteDatabase localSQLiteDatabase = settingsActivity.database;
                    localSQLiteDatabase.execSQL("UPDATE TABLE_ATAN SET s1 = 'bg5' WHERE ID = '17'");
                } catch (Exception localException) {

                    Toast.makeText(settingsActivity.getApplicationContext(), "try_save_emza", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
