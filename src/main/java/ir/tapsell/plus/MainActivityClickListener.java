/*
 * Handles clicks on the start screen by changing the shared _01_start activity: its EditTexts,
 * layout params, clickCount, profileIndex, cursor, pollCount and SQLite database. Each branch
 * either launches another activity, clears an input, copies text to the clipboard, queues a
 * StartRequest on adLoader, or switches the profile picker. Branches that need a name first check
 * vorodEdit, write the name into TABLE_ATAN, and only then start their screen. Database failures
 * are caught within each branch and shown as a Toast with a short code, after which the branch
 * carries on.
 */
package ir.tapsell.plus;

import allah.reza.portegal.StartupResponseHandler;
import allah.reza.portegal._01_start;
import allah.reza.portegal._02_chat;
import allah.reza.portegal._03_inbox;
import allah.reza.portegal._05_khandan1;
import allah.reza.portegal._05_khandan2;
import allah.reza.portegal._09_karbaran;
import allah.reza.portegal._11_coloran;
import allah.reza.portegal._12_makhfian;
import allah.reza.portegal._14_rang_f;
import allah.reza.portegal._15_magham_f;
import allah.reza.portegal._16_masdodan;
import allah.reza.portegal.__03_block;
import allah.reza.portegal.__04_ghavanin;
import allah.reza.portegal.__07_darbare;
import allah.reza.portegal.__08_emkanat;
import allah.reza.portegal.gardoone_b1;
import allah.reza.portegal.gardoone_m1;
import allah.reza.portegal.ooo;
import allah.reza.portegal.poolaki.poolaki;
import allah.reza.portegal.video_player;
import allah.reza.portegal.yyy;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Routes every click in the start screen through one listener; actionId picks the branch, and any
 * value above 31 falls to the default branch, which selects profile 3.
 */
public final class MainActivityClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; each view gets its own instance with its action's id. Negative ids,
     * like ids above 31, reach the default branch.
     */
    public final int actionId;
    /**
     * The start activity whose fields every branch reads or writes; it is also the Context for
     * every Intent and Toast.
     */
    public final _01_start activity;

    public MainActivityClickListener(_01_start activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        _01_start activity = this.activity;
        switch (this.actionId) {
            case 0:
                activity.startActivity(new Intent(activity, gardoone_b1.class));
                return;
            case 1:
                // Cases 1 to 3 each clear one input field without touching the stored copies; case
                // 25 is where those fields are saved to the database.
                activity.baner1Edit.setText("");
                return;
            case 2:
                activity.baner2Edit.setText("");
                return;
            case 3:
                activity.htmlEdit.setText("");
                return;
            case 4:
                activity.startActivity(new Intent(activity, _15_magham_f.class));
                return;
            case 5:
                activity.startActivity(new Intent(activity, _16_masdodan.class));
                return;
            case 6:
                activity.startActivity(new Intent(activity, ooo.class));
                return;
            case 7:
                activity.startActivity(new Intent(activity, _14_rang_f.class));
                return;
            case 8:
                // An empty name stops here with a prompt Toast; nothing is written and no screen
                // opens.
                String user_attempt = String.valueOf(activity.vorodEdit.getText());
                if(user_attempt.equals(""))
                    Toast.makeText(activity.getBaseContext(), "ابتدا اسم خود را در کادر پایین وارد نمایید", Toast.LENGTH_LONG).show();
                else
                {
                    try {
                        activity.cursor = activity.database.rawQuery("SELECT * FROM TABLE_ATAN",null);
                        // dataValue picks the target. Ekant1, Ekant2 and Ekant3 write column s3 of
                        // rows 17, 18 and 19, and any other value writes s2 of row 3. For example,
                        // dataValue Ekant2 stores the typed name in s3 of row 18. The name is
                        // passed as a bind argument, so its text is never parsed as SQL.
                        if (activity.dataValue.equals("Ekant1"))
                            activity.database.execSQL("UPDATE TABLE_ATAN SET s3 = ? WHERE ID = '17'", new Object[]{String.valueOf(activity.vorodEdit.getText())});
                        else if (activity.dataValue.equals("Ekant2"))
                            activity.database.execSQL("UPDATE TABLE_ATAN SET s3 = ? WHERE ID = '18'", new Object[]{String.valueOf(activity.vorodEdit.getText())});
                        else if (activity.dataValue.equals("Ekant3"))
                            activity.database.execSQL("UPDATE TABLE_ATAN SET s3 = ? WHERE ID = '19'", new Object[]{String.valueOf(activity.vorodEdit.getText())});
                        else
                            activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = ? WHERE ID = '3'", new Object[]{String.valueOf(activity.vorodEdit.getText())});
                    } catch (Exception e) {Toast.makeText(activity, "profile_8", Toast.LENGTH_LONG).show();}
                    // The next screen opens even when the write failed, because the catch only
                    // shows a Toast and does not return.
                    activity.startActivity(new Intent(activity, _09_karbaran.class));
                }
                return;
            case 9:
                String user_attemp = String.valueOf(activity.vorodEdit.getText());
                if(user_attemp.equals(""))
                    Toast.makeText(activity.getBaseContext(), "ابتدا اسم خود را در کادر پایین وارد نمایید", Toast.LENGTH_LONG).show();
                else
                {
                    try {
                        activity.cursor = activity.database.rawQuery("SELECT * FROM TABLE_ATAN",null);
                        // Unlike case 8, dataValue is not consulted here: the name always goes to
                        // s2 of row 3.
                        activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = ? WHERE ID = '3'", new Object[]{String.valueOf(activity.vorodEdit.getText())});
                    } catch (Exception e) {Toast.makeText(activity, "profile_8", Toast.LENGTH_LONG).show();}
                    activity.startActivity(new Intent(activity, _12_makhfian.class));
                }
                return;
            case 10:
                Intent intent = new Intent(activity, video_player.class);
                // Cases 10 and 11 open the same video_player activity and differ only in the
                // send_extras string, page here and sevom in case 11.
                intent.putExtra("send_extras", "page");
                activity.startActivity(intent);
                return;
            case 11:
                Intent intent2 = new Intent(activity, video_player.class);
                intent2.putExtra("send_extras", "sevom");
                activity.startActivity(intent2);
                return;
            case 12:
                activity.startActivity(new Intent(activity, gardoone_m1.class));
                return;
            case 13:
                activity.startActivity(new Intent(activity, __04_ghavanin.class));
                return;
            case 14:
                activity.startActivity(new Intent(activity, poolaki.class));
                return;
            case 15:
                int disabledFlag = _01_start.DISABLED_FLAG;
                // Cases 15 and 22 behave the same, both showing the changelog dialog from the
                // activity.
                activity.showChangelogDialog();
                return;
            case 16:
                String user_att = String.valueOf(activity.vorodEdit.getText());
                if(user_att.equals(""))
                    Toast.makeText(activity.getBaseContext(), "ابتدا اسم خود را در کادر پایین وارد نمایید", Toast.LENGTH_LONG).show();
                else
                {
                    try {
                        activity.cursor = activity.database.rawQuery("SELECT * FROM TABLE_ATAN",null);
                        // Same write as case 9; only the screen opened afterwards differs.
                        activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = ? WHERE ID = '3'", new Object[]{String.valueOf(activity.vorodEdit.getText())});
                    } catch (Exception e) {Toast.makeText(activity, "profile_8", Toast.LENGTH_LONG).show();}
                    activity.startActivity(new Intent(activity, _11_coloran.class));
                }
                return;
            case 17:
                activity.startActivity(new Intent(activity, __03_block.class));
                return;
            case 18:
                activity.startActivity(new Intent(activity, _05_khandan1.class));
                return;
            case 19:
                activity.startActivity(new Intent(activity, _05_khandan2.class));
                return;
            case 20:
                activity.startActivity(new Intent(activity, __08_emkanat.class));
                return;
            case 21:
                activity.startActivity(new Intent(activity, __07_darbare.class));
                return;
            case 22:
                int disabledFlag2 = _01_start.DISABLED_FLAG;
                activity.showChangelogDialog();
                return;
            case 23:
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(String.valueOf(activity.extraText));
                // The Toast repeats the text just copied. A null extraText becomes the string null
                // in both places, because String.valueOf converts it.
                Toast.makeText(activity.getBaseContext(), "کپی شد   "+String.valueOf(activity.extraText), Toast.LENGTH_SHORT).show();
                return;
            case 24:
                // Cases 24 and 25 queue the same StartRequest to banerUrl and differ in pollCount,
                // 0 here and 1 there, and in case 25's extra database writes.
                activity.pollCount = 0;
                ResponseDispatcher responseDispatcher = new ResponseDispatcher(activity, 4);
                ErrorReporter errorHandler = new ErrorReporter(20);
                StartRequest errorReporter = new StartRequest(activity, activity.banerUrl, responseDispatcher, errorHandler, 1);
                // The request is handed to adLoader; its response goes to the ResponseDispatcher
                // with type 4, and errors go to ErrorReporter 20.
                activity.adLoader.add(errorReporter);
                return;
            case 25:
                activity.pollCount = 1;
                ResponseDispatcher responseDispatcher2 = new ResponseDispatcher(activity, 4);
                ErrorReporter errorHandler2 = new ErrorReporter(20);
                StartRequest errorReporter2 = new StartRequest(activity, activity.banerUrl, responseDispatcher2, errorHandler2, 1);
                activity.adLoader.add(errorReporter2);
                // If one of the three writes fails, the later ones are skipped and the Toast shows
                // start_q; earlier writes are kept.
                try {
                    // htmlContent is refreshed from htmlEdit, so the activity field and TABLE_SET
                    // column s4 hold the same text. The row updated is the one whose s1 equals
                    // this app's package name.
                    activity.htmlContent = String.valueOf(activity.htmlEdit.getText());
                    activity.database.execSQL("UPDATE TABLE_SET SET s4 = ? WHERE s1 = ?", new Object[]{activity.htmlContent, activity.getPackageName()});
                    // Rows 22 and 23 of TABLE_ATAN take the two banner inputs, from baner1Edit and
                    // baner2Edit, in column s2.
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = ? WHERE ID = '22'", new Object[]{String.valueOf(activity.baner1Edit.getText())});
                    activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = ? WHERE ID = '23'", new Object[]{String.valueOf(activity.baner2Edit.getText())});
                } catch (Exception e) {Toast.makeText(activity, "start_q", Toast.LENGTH_LONG).show();}
                return;
            case 26:
                // A 0 by 0 size collapses the view it ends up on. The params from
                // Helpers.applyLayoutParams, given layoutPrf, these zero-size params and two -1
                // values, are then set on layoutVorod.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
                LinearLayout.LayoutParams newParams = Helpers.applyLayoutParams(activity.layoutPrf, layoutParams, -1, -1);
                activity.layoutVorod.setLayoutParams(newParams);
                // The click counter is reset and the index set before LoadProfileImage runs, so
                // the image matches the new index.
                activity.clickCount = 0;
                activity.profileIndex = "1";
                _01_start.LoadProfileImage(activity);
                // profileIndex is a fixed digit here, so the built SQL sets s2 of row 9 to '1'. A
                // failed write leaves the new image and index in place and only shows profile_5.
                try {activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '"+activity.profileIndex+"' WHERE ID = '9'");
                } catch (Exception e) {Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();}
                return;
            case 27:
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, 0);
                LinearLayout.LayoutParams newParams2 = Helpers.applyLayoutParams(activity.layoutPrf, layoutParams3, -1, -1);
                activity.layoutVorod.setLayoutParams(newParams2);
                activity.clickCount = 0;
                // Same steps as case 26, with profile 2 written to row 9.
                activity.profileIndex = "2";
                _01_start.LoadProfileImage(activity);
                try {activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '"+activity.profileIndex+"' WHERE ID = '9'");
                } catch (Exception e) {Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();}
                return;
            case 28:
                // SDK_INT above 25 means API level 26 (Android 8.0) or newer; older devices get a
                // Toast instead of the screen.
                if (Build.VERSION.SDK_INT > 25)
                    activity.startActivity(new Intent(activity, yyy.class));
                else
                    Toast.makeText(activity, "حداقل باید اندروید 8 باشید!", Toast.LENGTH_LONG).show();
                return;
            case 29:
                // The chat room follows the rule of case 8: a name is needed and is stored first.
                String user_chat = String.valueOf(activity.vorodEdit.getText());
                if(user_chat.equals(""))
                    Toast.makeText(activity.getBaseContext(), "ابتدا اسم خود را در کادر پایین وارد نمایید", Toast.LENGTH_LONG).show();
                else
                {
                    try {
                        activity.cursor = activity.database.rawQuery("SELECT * FROM TABLE_ATAN",null);
                        // Compared with case 8, Ekant4 adds row 20, and other values still fall
                        // back to s2 of row 3.
                        if (activity.dataValue.equals("Ekant1"))
                            activity.database.execSQL("UPDATE TABLE_ATAN SET s3 = ? WHERE ID = '17'", new Object[]{String.valueOf(activity.vorodEdit.getText())});
                        else if (activity.dataValue.equals("Ekant2"))
                            activity.database.execSQL("UPDATE TABLE_ATAN SET s3 = ? WHERE ID = '18'", new Object[]{String.valueOf(activity.vorodEdit.getText())});
                        else if (activity.dataValue.equals("Ekant3"))
                            activity.database.execSQL("UPDATE TABLE_ATAN SET s3 = ? WHERE ID = '19'", new Object[]{String.valueOf(activity.vorodEdit.getText())});
                        else if (activity.dataValue.equals("Ekant4"))
                            activity.database.execSQL("UPDATE TABLE_ATAN SET s3 = ? WHERE ID = '20'", new Object[]{String.valueOf(activity.vorodEdit.getText())});
                        else
                            activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = ? WHERE ID = '3'", new Object[]{String.valueOf(activity.vorodEdit.getText())});
                    } catch (Exception e) {Toast.makeText(activity, "profile_8", Toast.LENGTH_LONG).show();}
                    // The start request sends the typed name and profile, so messages carry them.
                    activity.adLoader.add(new StartRequest(activity, activity.startUrl, new StartupResponseHandler(activity), new ErrorReporter(19), 0));
                    // The chat screen starts right after the request is queued, without waiting
                    // for its reply.
                    activity.startActivity(new Intent(activity, _02_chat.class));
                }
                return;
            case 30:
                activity.startActivity(new Intent(activity, _03_inbox.class));
                return;
            case 31:
                // The profile image opens the picker and a second click closes it; choosing a
                // profile also closes it and resets clickCount.
                if (activity.clickCount == 0) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the picker takes the full
                    // width and its content height. The 0 by 0 params in the other arm hide it
                    // again.
                    activity.layoutPrf.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    activity.clickCount = 1;
                } else {
                    activity.layoutPrf.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    activity.clickCount = 0;
                }
                return;
            default:
                // The default branch is profile 3, following the same steps as cases 26 and 27.
                // For example, actionId 32 collapses the picker, resets clickCount, sets
                // profileIndex to "3", reloads the image and writes 3 into s2 of row 9.
                LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(0, 0);
                LinearLayout.LayoutParams newParams3 = Helpers.applyLayoutParams(activity.layoutPrf, layoutParams5, -1, -1);
                activity.layoutVorod.setLayoutParams(newParams3);
                activity.clickCount = 0;
                activity.profileIndex = "3";
                _01_start.LoadProfileImage(activity);
                try {activity.database.execSQL("UPDATE TABLE_ATAN SET s2 = '"+activity.profileIndex+"' WHERE ID = '9'");
                } catch (Exception e) {Toast.makeText(activity, "profile_5", Toast.LENGTH_LONG).show();}
                return;
        }
    }
}
