/*
 * Sends clicks from many views of the _04_pm screen through one listener class, with the action
 * number given to the constructor choosing the branch in onClick. Every branch works on fields of
 * the one activity instance, so selectedOption, shotOptionsState, expandState and purchasedFlag
 * are shared with the activity and with every other ClickHandler2 built for it. The branches show
 * toasts, close shotDialog, add or delete a TABLE_FROSHGAH row in the activity's SQLCipher
 * database, collapse or expand layouts, open other screens, queue a network request, load an image
 * from clipboard text, and run a row of colour cells where one selection is tracked in
 * selectedOption.
 */
package ir.tapsell.plus;

import allah.reza.portegal._04_pm;
import allah.reza.portegal.__12_list_drj;
import allah.reza.portegal.__13_list_color;
import allah.reza.portegal.poolaki.poolaki;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Each view gets its own instance, and action stays fixed for that instance's life because the
 * field is final.
 */
public final class ClickHandler2 implements View.OnClickListener {
    public final int action;
    public final _04_pm activity;

    public ClickHandler2(_04_pm privateMessageActivity, int i) {
        this.action = i;
        this.activity = privateMessageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Actions 0 to 28 have their own case; any other number, such as 29 or -1, falls to the
        // default branch, which handles the fifteenth colour cell.
        switch (this.action) {
            case 0:
                // Shows a fixed Persian message as a long toast and changes no state.
                Toast.makeText(this.activity, "لطفا عدد رنگ مورد نظر را وارد نمایید", Toast.LENGTH_LONG).show();
                return;
            case 1:
                // shotDialog is read with no null check, so it must already exist when this button
                // is clicked.
                this.activity.shotDialog.cancel();
                return;
            case 2:
                final _04_pm privateMessageActivity = this.activity;
                new DateFormatter();
                // The date string comes from DateFormatter, and the next line takes a 24-hour
                // HH:mm:ss time from a second new Date(), so the two values can fall on either
                // side of a second boundary.
                String a = DateFormatter.format(new Date());
                String format = new SimpleDateFormat("HH:mm:ss").format(new Date());
                try {
                    // Binds five values: ID from extraArgs[3], s1 and s2 from extraArgs[0] and
                    // extraArgs[1], s3 the date and s4 the time, while s5 to s15 are stored as
                    // empty strings. Any exception thrown by execSQL, whatever its cause, skips
                    // the success toast and shows the catch toast instead.
                    privateMessageActivity.database.execSQL("INSERT INTO TABLE_FROSHGAH (ID, s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15) VALUES (?,?,?,?,?,'','','','','','','','','','','')",
                            new Object[]{privateMessageActivity.extraArgs[3], privateMessageActivity.extraArgs[0], privateMessageActivity.extraArgs[1], a, format});
                    Toast.makeText(privateMessageActivity, "بلاک انجام شد", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e) {
                    Toast.makeText(privateMessageActivity, "قبلا بلاک شده", Toast.LENGTH_LONG).show();
                    return;
                }
            case 3:
                _04_pm privateMessageActivity2 = this.activity;
                try {
                    SQLiteDatabase database = privateMessageActivity2.database;
                    // Deletes by the same extraArgs[3] key that case 2 inserts under, so these two
                    // branches add and remove one row. The catch toast is shown only when execSQL
                    // throws.
                    database.execSQL("DELETE FROM TABLE_FROSHGAH WHERE ID = ? ", new Object[]{privateMessageActivity2.extraArgs[3]});
                    Toast.makeText(privateMessageActivity2, "آنبلاک انجام شد", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e2) {
                    Toast.makeText(privateMessageActivity2, "این کاربر بلاک نیست!", Toast.LENGTH_LONG).show();
                    return;
                }
            case 4:
                _04_pm privateMessageActivity3 = this.activity;
                // LayoutParams(0, 0) gives zero width and height, which hides ripLayout but keeps
                // it in the view tree. reportTextView and pendingText are emptied along with it.
                privateMessageActivity3.ripLayout.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                privateMessageActivity3.reportTextView.setText("");
                privateMessageActivity3.pendingText = "";
                return;
            case 5:
                _04_pm privateMessageActivity4 = this.activity;
                // Opens __12_list_drj on top of this activity. This activity is not finished, so
                // it stays in the back stack.
                privateMessageActivity4.startActivity(new Intent(privateMessageActivity4, __12_list_drj.class));
                return;
            case 6:
                _04_pm privateMessageActivity5 = this.activity;
                privateMessageActivity5.startActivity(new Intent(privateMessageActivity5, __13_list_color.class));
                return;
            case 7:
                _04_pm privateMessageActivity6 = this.activity;
                // A purchasedFlag of "0" sends the user to the poolaki screen instead of the
                // feature.
                if (privateMessageActivity6.purchasedFlag.equals("0")) {
                    privateMessageActivity6.startActivity(new Intent(privateMessageActivity6, poolaki.class));
                    return;
                } else {
                    // purchasedFlag must not be null, since equals is called on it. Any value
                    // other than "0" collapses faalText to zero size.
                    privateMessageActivity6.faalText.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    return;
                }
            case 8:
                final _04_pm privateMessageActivity7 = this.activity;
                if (privateMessageActivity7.purchasedFlag.equals("0")) {
                    privateMessageActivity7.startActivity(new Intent(privateMessageActivity7, poolaki.class));
                    return;
                } else {
                    // This uses the same purchasedFlag gate as case 7. When the flag is not "0",
                    // it queues a UrlRequest built from onlineCheckUrl, a ResponseHandler and an
                    // ErrorReporter on the activity's requestQueue, and the click then returns at
                    // once.
                    privateMessageActivity7.requestQueue.add(new UrlRequest(privateMessageActivity7, privateMessageActivity7.onlineCheckUrl, new ResponseHandler(privateMessageActivity7, 1), new ErrorReporter(0), 4));
                    return;
                }
            case 9:
                _04_pm privateMessageActivity8 = this.activity;
                privateMessageActivity8.getClass();
                // Shows the text "0" as a long toast.
                Toast.makeText(privateMessageActivity8, String.valueOf(0), Toast.LENGTH_LONG).show();
                return;
            case 10:
                _04_pm privateMessageActivity9 = this.activity;
                // The first colour button toggles: when already selected it clears to white and
                // resets selectedOption to "0".
                if (privateMessageActivity9.selectedOption.equals("1")) {
                    privateMessageActivity9.cellImage1.setBackgroundColor(-1);
                    privateMessageActivity9.selectedOption = "0";
                    privateMessageActivity9.getClass();
                    return;
                }
                // -65536 is 0xFFFF0000 (opaque red) and -1 is opaque white. Cells 2 to 10 are
                // whitened here, but cells 11 to 15 are left as they are.
                privateMessageActivity9.cellImage1.setBackgroundColor(-65536);
                privateMessageActivity9.cellImage2.setBackgroundColor(-1);
                privateMessageActivity9.cellImage3.setBackgroundColor(-1);
                privateMessageActivity9.cellImage4.setBackgroundColor(-1);
                privateMessageActivity9.cellImage5.setBackgroundColor(-1);
                privateMessageActivity9.cellImage6.setBackgroundColor(-1);
                privateMessageActivity9.cellImage7.setBackgroundColor(-1);
                privateMessageActivity9.cellImage8.setBackgroundColor(-1);
                privateMessageActivity9.cellImage9.setBackgroundColor(-1);
                privateMessageActivity9.cellImage10.setBackgroundColor(-1);
                privateMessageActivity9.getClass();
                // This case shares the value "1" with case 14. A cell chosen here is cleared by a
                // click on case 14's button, and a cell chosen there is cleared by a click here.
                privateMessageActivity9.selectedOption = "1";
                return;
            case 11:
                // Replays a click on headerImage, so whatever listener that view has runs as if it
                // were tapped. callOnClick does nothing when no listener is set.
                this.activity.headerImage.callOnClick();
                return;
            case 12:
                _04_pm privateMessageActivity10 = this.activity;
                // A shotOptionsState of 1 means managerLayout is open, and a click collapses it to
                // 0x0 and turns uploadImageView 180 degrees. From any other value, managerLayout
                // opens at WRAP_CONTENT width (-2) and MATCH_PARENT height (-1) with rotation 0.
                if (privateMessageActivity10.shotOptionsState == 1) {
                    privateMessageActivity10.managerLayout.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    privateMessageActivity10.shotOptionsState = 0;
                    privateMessageActivity10.uploadImageView.setRotation(180.0f);
                    return;
                }
                privateMessageActivity10.managerLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
                privateMessageActivity10.shotOptionsState = 1;
                privateMessageActivity10.uploadImageView.setRotation(0.0f);
                return;
            case 13:
                _04_pm privateMessageActivity11 = this.activity;
                // An expandState of 0 lets scrollView wrap its content in both directions and
                // flips headerImage. Any other value shrinks its height to screenWidth / 11 using
                // integer division; for example, 1080 / 11 gives 98 pixels.
                if (privateMessageActivity11.expandState == 0) {
                    privateMessageActivity11.scrollView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                    privateMessageActivity11.expandState = 1;
                    privateMessageActivity11.headerImage.setRotation(180.0f);
                    return;
                }
                privateMessageActivity11.scrollView.setLayoutParams(new LinearLayout.LayoutParams(-2, privateMessageActivity11.screenWidth / 11));
                privateMessageActivity11.expandState = 0;
                privateMessageActivity11.headerImage.setRotation(0.0f);
                return;
            case 14:
                _04_pm privateMessageActivity12 = this.activity;
                // Cases 14 to 28 and default repeat one pattern: clicking the selected colour
                // clears it to white and selectedOption to "0"; otherwise all backgrounds reset and
                // this one is highlighted.
                if (privateMessageActivity12.selectedOption.equals("1")) {
                    privateMessageActivity12.cellImage1.setBackgroundColor(-1);
                    privateMessageActivity12.selectedOption = "0";
                    return;
                }
                // The highlight colour #00A2FF is applied only after the resetBackgrounds call.
                // Cell N pairs with selectedOption "N" in this case and in cases 15 to 28 and
                // default; for example, case 17 uses cellImage4 and "4".
                _04_pm.resetBackgrounds(privateMessageActivity12);
                privateMessageActivity12.cellImage1.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity12.selectedOption = "1";
                return;
            case 15:
                _04_pm privateMessageActivity13 = this.activity;
                if (privateMessageActivity13.selectedOption.equals("2")) {
                    privateMessageActivity13.cellImage2.setBackgroundColor(-1);
                    privateMessageActivity13.selectedOption = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity13);
                privateMessageActivity13.cellImage2.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity13.selectedOption = "2";
                return;
            case 16:
                _04_pm privateMessageActivity14 = this.activity;
                if (privateMessageActivity14.selectedOption.equals("3")) {
                    privateMessageActivity14.cellImage3.setBackgroundColor(-1);
                    privateMessageActivity14.selectedOption = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity14);
                privateMessageActivity14.cellImage3.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity14.selectedOption = "3";
                return;
            case 17:
                _04_pm privateMessageActivity15 = this.activity;
                if (privateMessageActivity15.selectedOption.equals("4")) {
                    privateMessageActivity15.cellImage4.setBackgroundColor(-1);
                    privateMessageActivity15.selectedOption = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity15);
                privateMessageActivity15.cellImage4.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity15.selectedOption = "4";
                return;
            case 18:
                _04_pm privateMessageActivity16 = this.activity;
                if (privateMessageActivity16.selectedOption.equals("5")) {
                    privateMessageActivity16.cellImage5.setBackgroundColor(-1);
                    privateMessageActivity16.selectedOption = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity16);
                privateMessageActivity16.cellImage5.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity16.selectedOption = "5";
                return;
            case 19:
                _04_pm privateMessageActivity17 = this.activity;
                if (privateMessageActivity17.selectedOption.equals("6")) {
                    privateMessageActivity17.cellImage6.setBackgroundColor(-1);
                    privateMessageActivity17.selectedOption = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity17);
                privateMessageActivity17.cellImage6.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity17.selectedOption = "6";
                return;
            case 20:
                _04_pm privateMessageActivity18 = this.activity;
                if (privateMessageActivity18.selectedOption.equals("7")) {
                    privateMessageActivity18.cellImage7.setBackgroundColor(-1);
                    privateMessageActivity18.selectedOption = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity18);
                privateMessageActivity18.cellImage7.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity18.selectedOption = "7";
                return;
            case 21:
                _04_pm privateMessageActivity19 = this.activity;
                if (privateMessageActivity19.selectedOption.equals("8")) {
                    privateMessageActivity19.cellImage8.setBackgroundColor(-1);
                    privateMessageActivity19.selectedOption = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity19);
                privateMessageActivity19.cellImage8.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity19.selectedOption = "8";
                return;
            case 22:
                _04_pm privateMessageActivity20 = this.activity;
                if (privateMessageActivity20.selectedOption.equals("9")) {
                    privateMessageActivity20.cellImage9.setBackgroundColor(-1);
                    privateMessageActivity20.selectedOption = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity20);
                privateMessageActivity20.cellImage9.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity20.selectedOption = "9";
                return;
            // Case 25 is the clipboard branch, so the colour cells continue at case 26 with
            // cellImage12 and "12".
            case 23:
                _04_pm privateMessageActivity21 = this.activity;
                if (privateMessageActivity21.selectedOption.equals("10")) {
                    privateMessageActivity21.cellImage10.setBackgroundColor(-1);
                    privateMessageActivity21.selectedOption = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity21);
                privateMessageActivity21.cellImage10.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity21.selectedOption = "10";
                return;
            case 24:
                _04_pm privateMessageActivity22 = this.activity;
                if (privateMessageActivity22.selectedOption.equals("11")) {
                    privateMessageActivity22.cellImage11.setBackgroundColor(-1);
                    privateMessageActivity22.selectedOption = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity22);
                privateMessageActivity22.cellImage11.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity22.selectedOption = "11";
                return;
            case 25:
                _04_pm privateMessageActivity23 = this.activity;
                // The spinner is shown before the clipboard text is passed to ImageLoaderTask as a
                // string; getText() null becomes "null".
                privateMessageActivity23.progressBar.setVisibility(View.VISIBLE);
                ClipboardManager clipboardManager = (ClipboardManager) privateMessageActivity23.getSystemService("clipboard");
                ImageLoaderTask imageLoaderTask = new ImageLoaderTask();
                // The task is given uploadPreview as its imageView before execute is called.
                imageLoaderTask.imageView = privateMessageActivity23.uploadPreview;
                imageLoaderTask.execute(new String[]{String.valueOf(clipboardManager.getText())});
                // messageFlag reads the clipboard a second time, so it can differ if the clipboard
                // changes in between.
                privateMessageActivity23.messageFlag = String.valueOf(clipboardManager.getText());
                return;
            case 26:
                _04_pm privateMessageActivity24 = this.activity;
                if (privateMessageActivity24.selectedOption.equals("12")) {
                    privateMessageActivity24.cellImage12.setBackgroundColor(-1);
                    privateMessageActivity24.selectedOption = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity24);
                privateMessageActivity24.cellImage12.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity24.selectedOption = "12";
                return;
            case 27:
                _04_pm privateMessageActivity25 = this.activity;
                if (privateMessageActivity25.selectedOption.equals("13")) {
                    privateMessageActivity25.cellImage13.setBackgroundColor(-1);
                    privateMessageActivity25.selectedOption = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity25);
                privateMessageActivity25.cellImage13.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity25.selectedOption = "13";
                return;
            case 28:
                _04_pm privateMessageActivity26 = this.activity;
                if (privateMessageActivity26.selectedOption.equals("14")) {
                    privateMessageActivity26.cellImage14.setBackgroundColor(-1);
                    privateMessageActivity26.selectedOption = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity26);
                privateMessageActivity26.cellImage14.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity26.selectedOption = "14";
                return;
            // Handles the fifteenth cell with selectedOption "15", using the same toggle as cases
            // 14 to 28.
            default:
                _04_pm privateMessageActivity27 = this.activity;
                if (privateMessageActivity27.selectedOption.equals("15")) {
                    privateMessageActivity27.cellImage15.setBackgroundColor(-1);
                    privateMessageActivity27.selectedOption = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity27);
                privateMessageActivity27.cellImage15.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity27.selectedOption = "15";
                return;
        }
    }
}
