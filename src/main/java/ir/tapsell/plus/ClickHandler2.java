package ir.tapsell.plus;

import allah.reza.portegal._04_pm;
import allah.reza.portegal.__12_list_drj;
import allah.reza.portegal.__13_list_color;
import allah.reza.portegal.poolaki.poolaki;

import android.content.ClipboardManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Click listener for the _04_pm screen; action picks which of the handled behaviours a view
 * triggers.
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
        switch (this.action) {
            case 0:
                Toast.makeText(this.activity, "لطفا عدد رنگ مورد نظر را وارد نمایید", 1).show();
                return;
            case 1:
                this.activity.shotDialog.cancel();
                return;
            // Inserts the row's ID, two row values, today's date and the time, filling s6 to s15
            // with empty strings.
            case 2:
                final _04_pm privateMessageActivity = this.activity;
                new DateFormatter();
                String a = DateFormatter.formatDate(new Date());
                String format = new SimpleDateFormat("HH:mm:ss").format(new Date());
                try {
                    // Any failure, such as a duplicate ID, is reported as the user already being
                    // blocked.
                    privateMessageActivity.database.execSQL("INSERT INTO TABLE_FROSHGAH (ID, s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15) VALUES (?,?,?,?,?,'','','','','','','','','','','')",
                            new Object[]{privateMessageActivity.rowValues[3], privateMessageActivity.rowValues[0], privateMessageActivity.rowValues[1], a, format});
                    Toast.makeText(privateMessageActivity, "بلاک انجام شد", 1).show();
                    return;
                } catch (Exception e) {
                    Toast.makeText(privateMessageActivity, "قبلا بلاک شده", 1).show();
                    return;
                }
            case 3:
                _04_pm privateMessageActivity2 = this.activity;
                try {
                    SQLiteDatabase database = privateMessageActivity2.database;
                    // The failure toast only covers exceptions; deleting an ID that is not present
                    // raises none, so it still reports success.
                    database.execSQL("DELETE FROM TABLE_FROSHGAH WHERE ID = ? ", new Object[]{privateMessageActivity2.rowValues[3]});
                    Toast.makeText(privateMessageActivity2, "آنبلاک انجام شد", 1).show();
                    return;
                } catch (Exception e2) {
                    Toast.makeText(privateMessageActivity2, "این کاربر بلاک نیست!", 1).show();
                    return;
                }
            case 4:
                _04_pm privateMessageActivity3 = this.activity;
                // Zero width and height hide the comment box; input and pendingText are cleared so
                // no old text remains.
                privateMessageActivity3.commentLayout.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                privateMessageActivity3.commentInput.setText("");
                privateMessageActivity3.pendingText = "";
                return;
            case 5:
                _04_pm privateMessageActivity4 = this.activity;
                privateMessageActivity4.startActivity(new Intent(privateMessageActivity4, __12_list_drj.class));
                return;
            case 6:
                _04_pm privateMessageActivity5 = this.activity;
                privateMessageActivity5.startActivity(new Intent(privateMessageActivity5, __13_list_color.class));
                return;
            case 7:
                _04_pm privateMessageActivity6 = this.activity;
                // A purchasedStatus of "0" sends the user to the poolaki screen instead of the
                // feature.
                if (privateMessageActivity6.purchasedStatus.equals("0")) {
                    privateMessageActivity6.startActivity(new Intent(privateMessageActivity6, poolaki.class));
                    return;
                } else {
                    privateMessageActivity6.purchaseLayout.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    return;
                }
            case 8:
                final _04_pm privateMessageActivity7 = this.activity;
                if (privateMessageActivity7.purchasedStatus.equals("0")) {
                    privateMessageActivity7.startActivity(new Intent(privateMessageActivity7, poolaki.class));
                    return;
                } else {
                    // Queues a request to onlineCheckUrl; its result goes to ResponseHandler with
                    // kind 1 and errors to ErrorReporter kind 0.
                    privateMessageActivity7.requestQueue.add(new RequestTask2(privateMessageActivity7, privateMessageActivity7.onlineCheckUrl, new ResponseHandler(privateMessageActivity7, 1), new ErrorReporter(0), 4));
                    return;
                }
            case 9:
                _04_pm privateMessageActivity8 = this.activity;
                privateMessageActivity8.getClass();
                Toast.makeText(privateMessageActivity8, String.valueOf(0), 1).show();
                return;
            case 10:
                _04_pm privateMessageActivity9 = this.activity;
                // The first colour button toggles: when already selected it clears to white and
                // resets selectedColor to "0".
                if (privateMessageActivity9.selectedColor.equals("1")) {
                    privateMessageActivity9.colorView1.setBackgroundColor(-1);
                    privateMessageActivity9.selectedColor = "0";
                    privateMessageActivity9.getClass();
                    return;
                }
                // Selecting paints the first view red (-65536) and the other nine white (-1),
                // without calling resetBackgrounds.
                privateMessageActivity9.colorView1.setBackgroundColor(-65536);
                privateMessageActivity9.colorView2.setBackgroundColor(-1);
                privateMessageActivity9.colorView3.setBackgroundColor(-1);
                privateMessageActivity9.colorView4.setBackgroundColor(-1);
                privateMessageActivity9.colorView5.setBackgroundColor(-1);
                privateMessageActivity9.colorView6.setBackgroundColor(-1);
                privateMessageActivity9.colorView7.setBackgroundColor(-1);
                privateMessageActivity9.colorView8.setBackgroundColor(-1);
                privateMessageActivity9.colorView9.setBackgroundColor(-1);
                privateMessageActivity9.colorView10.setBackgroundColor(-1);
                privateMessageActivity9.getClass();
                privateMessageActivity9.selectedColor = "1";
                return;
            case 11:
                // Forwards to headerImage's own click listener so both controls share one
                // behaviour.
                this.activity.headerImage.callOnClick();
                return;
            case 12:
                _04_pm privateMessageActivity10 = this.activity;
                // shotOptionsState 1 means the options panel is shown; each click flips the panel,
                // the state and the icon rotation together.
                if (privateMessageActivity10.shotOptionsState == 1) {
                    privateMessageActivity10.shotOptionsView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                    privateMessageActivity10.shotOptionsState = 0;
                    privateMessageActivity10.uploadImageView.setRotation(180.0f);
                    return;
                }
                // -2 and -1 are WRAP_CONTENT and MATCH_PARENT for width and height.
                privateMessageActivity10.shotOptionsView.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
                privateMessageActivity10.shotOptionsState = 1;
                privateMessageActivity10.uploadImageView.setRotation(0.0f);
                return;
            case 13:
                _04_pm privateMessageActivity11 = this.activity;
                // expandState 0 means collapsed to a height of screenWidth / 11, e.g. 1080 gives
                // 98 pixels; expanding wraps content.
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
                // clears it to white and selectedColor to "0"; otherwise all backgrounds reset and
                // this one is highlighted.
                if (privateMessageActivity12.selectedColor.equals("1")) {
                    privateMessageActivity12.colorView1.setBackgroundColor(-1);
                    privateMessageActivity12.selectedColor = "0";
                    return;
                }
                // resetBackgrounds must run first so only one colour view stays highlighted.
                _04_pm.resetBackgrounds(privateMessageActivity12);
                privateMessageActivity12.colorView1.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity12.selectedColor = "1";
                return;
            case 15:
                _04_pm privateMessageActivity13 = this.activity;
                if (privateMessageActivity13.selectedColor.equals("2")) {
                    privateMessageActivity13.colorView2.setBackgroundColor(-1);
                    privateMessageActivity13.selectedColor = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity13);
                privateMessageActivity13.colorView2.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity13.selectedColor = "2";
                return;
            case 16:
                _04_pm privateMessageActivity14 = this.activity;
                if (privateMessageActivity14.selectedColor.equals("3")) {
                    privateMessageActivity14.colorView3.setBackgroundColor(-1);
                    privateMessageActivity14.selectedColor = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity14);
                privateMessageActivity14.colorView3.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity14.selectedColor = "3";
                return;
            case 17:
                _04_pm privateMessageActivity15 = this.activity;
                if (privateMessageActivity15.selectedColor.equals("4")) {
                    privateMessageActivity15.colorView4.setBackgroundColor(-1);
                    privateMessageActivity15.selectedColor = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity15);
                privateMessageActivity15.colorView4.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity15.selectedColor = "4";
                return;
            case 18:
                _04_pm privateMessageActivity16 = this.activity;
                if (privateMessageActivity16.selectedColor.equals("5")) {
                    privateMessageActivity16.colorView5.setBackgroundColor(-1);
                    privateMessageActivity16.selectedColor = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity16);
                privateMessageActivity16.colorView5.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity16.selectedColor = "5";
                return;
            case 19:
                _04_pm privateMessageActivity17 = this.activity;
                if (privateMessageActivity17.selectedColor.equals("6")) {
                    privateMessageActivity17.colorView6.setBackgroundColor(-1);
                    privateMessageActivity17.selectedColor = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity17);
                privateMessageActivity17.colorView6.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity17.selectedColor = "6";
                return;
            case 20:
                _04_pm privateMessageActivity18 = this.activity;
                if (privateMessageActivity18.selectedColor.equals("7")) {
                    privateMessageActivity18.colorView7.setBackgroundColor(-1);
                    privateMessageActivity18.selectedColor = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity18);
                privateMessageActivity18.colorView7.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity18.selectedColor = "7";
                return;
            case 21:
                _04_pm privateMessageActivity19 = this.activity;
                if (privateMessageActivity19.selectedColor.equals("8")) {
                    privateMessageActivity19.colorView8.setBackgroundColor(-1);
                    privateMessageActivity19.selectedColor = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity19);
                privateMessageActivity19.colorView8.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity19.selectedColor = "8";
                return;
            case 22:
                _04_pm privateMessageActivity20 = this.activity;
                if (privateMessageActivity20.selectedColor.equals("9")) {
                    privateMessageActivity20.colorView9.setBackgroundColor(-1);
                    privateMessageActivity20.selectedColor = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity20);
                privateMessageActivity20.colorView9.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity20.selectedColor = "9";
                return;
            case 23:
                _04_pm privateMessageActivity21 = this.activity;
                if (privateMessageActivity21.selectedColor.equals("10")) {
                    privateMessageActivity21.colorView10.setBackgroundColor(-1);
                    privateMessageActivity21.selectedColor = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity21);
                privateMessageActivity21.colorView10.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity21.selectedColor = "10";
                return;
            case 24:
                _04_pm privateMessageActivity22 = this.activity;
                if (privateMessageActivity22.selectedColor.equals("11")) {
                    privateMessageActivity22.colorView11.setBackgroundColor(-1);
                    privateMessageActivity22.selectedColor = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity22);
                privateMessageActivity22.colorView11.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity22.selectedColor = "11";
                return;
            case 25:
                _04_pm privateMessageActivity23 = this.activity;
                // The spinner is shown before the clipboard text is passed to ImageLoadTask as a
                // string; getText() null becomes "null".
                privateMessageActivity23.progressBar.setVisibility(0);
                ClipboardManager clipboardManager = (ClipboardManager) privateMessageActivity23.getSystemService("clipboard");
                new ImageLoadTask(privateMessageActivity23, privateMessageActivity23.pasteImage).execute(String.valueOf(clipboardManager.getText()));
                // pastedText reads the clipboard a second time, so it can differ if the clipboard
                // changes in between.
                privateMessageActivity23.pastedText = String.valueOf(clipboardManager.getText());
                return;
            case 26:
                _04_pm privateMessageActivity24 = this.activity;
                if (privateMessageActivity24.selectedColor.equals("12")) {
                    privateMessageActivity24.colorView12.setBackgroundColor(-1);
                    privateMessageActivity24.selectedColor = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity24);
                privateMessageActivity24.colorView12.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity24.selectedColor = "12";
                return;
            case 27:
                _04_pm privateMessageActivity25 = this.activity;
                if (privateMessageActivity25.selectedColor.equals("13")) {
                    privateMessageActivity25.colorView13.setBackgroundColor(-1);
                    privateMessageActivity25.selectedColor = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity25);
                privateMessageActivity25.colorView13.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity25.selectedColor = "13";
                return;
            case 28:
                _04_pm privateMessageActivity26 = this.activity;
                if (privateMessageActivity26.selectedColor.equals("14")) {
                    privateMessageActivity26.colorView14.setBackgroundColor(-1);
                    privateMessageActivity26.selectedColor = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity26);
                privateMessageActivity26.colorView14.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity26.selectedColor = "14";
                return;
            // The default branch handles colour 15, so any action above 28 also selects it.
            default:
                _04_pm privateMessageActivity27 = this.activity;
                if (privateMessageActivity27.selectedColor.equals("15")) {
                    privateMessageActivity27.colorView15.setBackgroundColor(-1);
                    privateMessageActivity27.selectedColor = "0";
                    return;
                }
                _04_pm.resetBackgrounds(privateMessageActivity27);
                privateMessageActivity27.colorView15.setBackgroundColor(Color.parseColor("#00A2FF"));
                privateMessageActivity27.selectedColor = "15";
                return;
        }
    }
}
