/*
 * Handles the startup server reply for the _01_start activity and fills its screen from it. It
 * first stops with a non-cancelable dialog when the package name and the files path split into
 * different dot counts. It then parses the JSON, toasts on an error flag, and otherwise
 * initialises Tapsell and TapsellPlus with the returned key before loading the profile image. The
 * "user" object then drives text views, layout visibility, input length limits, an update prompt,
 * a process exit, and a series of SQLite updates to TABLE_ATAN and TABLE_SET. It ends with the
 * rank label, taken either from "s15" alone or from the TABLE_DARAJE row that "s15" indexes.
 */
package allah.reza.portegal;

import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;


import ir.tapsell.plus.ExitOnClickListener;
import com.android.volley.Response;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.sdk.Tapsell;

import org.json.JSONException;
import org.json.JSONObject;

public final class StartupResponseHandler implements Response.Listener<String> {
    public final _01_start activity;

    public StartupResponseHandler(_01_start activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String raw) {
        String response = raw;
        _01_start a = this.activity;
        // Runs before the path check and the JSON parsing, so it takes effect even when either of
        // them returns early.
        a.layoutEtesal.setLayoutParams(ir.tapsell.plus.Helpers.applyLayoutParams(a.layoutProfile, new LinearLayout.LayoutParams(-1, -1), 0, 0));
        // An app cloner runs the app from a files path whose dot count differs from the package name
        if (a.getPackageName().split("\\.").length != a.getFilesDir().getAbsolutePath().split("\\.").length) {
            new AlertDialog.Builder(a).setTitle("\u062e\u0637\u0627")
                    .setMessage("\u0634\u0645\u0627 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0627 \u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627\u06cc \u0627\u06a9\u0627\u0646\u062a \u0633\u0627\u0632 \u0648\u0627\u0631\u062f \u0686\u062a \u0634\u0648\u06cc\u062f!")
                    .setCancelable(false).setPositiveButton("\u0628\u0627\u0634\u0647", new ExitOnClickListener()).create().show();
            // Stops all processing; the dialog cannot be cancelled, so the user must press its
            // button.
            return;
        }
        JSONObject json_user;
        try {
            JSONObject jObj = new JSONObject(response);
            if (jObj.getBoolean("error")) {
                String errorMsg = jObj.getString("error_msg");
                // Same substring matching as the other error branches: "01" is tested first, then
                // "02", and otherwise the raw message is shown.
                if (errorMsg.contains("01")) {
                    Toast.makeText(a, "\u0644\u0637\u0641\u0627 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0646\u06cc\u062f!", Toast.LENGTH_LONG).show();
                } else if (errorMsg.contains("02")) {
                    Toast.makeText(a, "\u062a\u06a9\u0631\u0627\u0631\u06cc \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(a, errorMsg, Toast.LENGTH_LONG).show();
                }
                // An error reply returns before the ad SDK initialisation and before any screen
                // filling.
                return;
            }
            json_user = jObj.getJSONObject("user");
            // Both ad SDKs get the same "keytappsell" key; TapsellPlus reports back through a
            // listener that holds this handler.
            Tapsell.initialize((Application) a.getApplicationContext(), json_user.getString("keytappsell"));
            TapsellPlus.initialize(a, json_user.getString("keytappsell"), new _01StartTapsellInitListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
            // Returning here means json_user is always assigned before the second try block reads
            // it.
            return;
        }
        // The profile image is loaded only after an error-free reply has been parsed.
        _01_start.LoadProfileImage(a);
        try {
            a.akhbarText.setText("\u062e\u0628\u0631 " + json_user.getString("akhbar_count"));
            a.lastStatus = json_user.getString("alams");
            a.poolText.setText(json_user.getString("daramad"));
            a.sevomText.setText(json_user.getString("sevom"));
            // Any "tablo" value other than "0" reveals the board layout and stores its link in
            // cachedValue.
            if (!String.valueOf(json_user.getString("tablo")).equals("0")) {
                a.cachedValue = json_user.getString("link");
                a.layoutTablo.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                a.tabloText.setText(json_user.getString("matn").replaceAll("#", ""));
                // Push the scroll view down 100 px for every '#' removed from the text
                ViewGroup.MarginLayoutParams mp = (RelativeLayout.LayoutParams) a.scrollView.getLayoutParams();
                // For example, "a#b##" (5 characters) is shown as "ab" (2 characters), so the top
                // margin is 3 × 100 = 300.
                mp.setMargins(0, (json_user.getString("matn").length() - String.valueOf(a.tabloText.getText()).length()) * 100, 0, 0);
                a.scrollView.setLayoutParams(mp);
            }
            // Renders the HTML string from "fil" directly in the web view rather than loading a
            // remote page.
            a.contentWebView.loadDataWithBaseURL("localhost://", json_user.getString("fil"), "text/html", "UTF-8", null);
            if (String.valueOf(json_user.getString("Emkanat")).equals("Emkanat_y")) {
                a.layoutMahsol.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            }
            a.extraText = json_user.getString("id");
            a.idText.setText("\u06a9\u062f : " + a.extraText);
            // Ids "60" and "1" get a 30-character input limit; every other id gets 15.
            if (a.extraText.equals("60") || a.extraText.equals("1")) {
                a.vorodEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            } else {
                a.vorodEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            }
            a.pendingData = json_user.getString("shat");
            a.modeKey = json_user.getString("malec");
            // The banner shows only when shat equals malec and banerKey is "baner1"; selectedIndex
            // is then set to 1.
            if (a.pendingData.equals(a.modeKey) & a.banerKey.equals("baner1")) {
                a.layoutBaner.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                a.selectedIndex = 1;
            }
            a.trialLevel = json_user.getInt("ver");
            // A server version above 6 prompts an update; a version of 6 or lower does not.
            if (a.trialLevel > Integer.valueOf("6").intValue()) {
                a.showUpdateDialog();
            }
            if (json_user.getString("smas").equals("1")) {
                Toast.makeText(a, "\u0634\u0645\u0627 \u0645\u0648\u0642\u062a\u0627 \u0645\u0633\u062f\u0648\u062f \u0647\u0633\u062a\u06cc\u062f", Toast.LENGTH_LONG).show();
                // Terminates the process when "smas" is "1", so nothing after this line runs.
                System.exit(0);
            }
            a.solDrjText.setText(Html.fromHtml(json_user.getString("top_drj")));
            a.solDrj2Text.setText(json_user.getString("top_drj2"));
            a.solZedText.setText(Html.fromHtml(json_user.getString("top_zed")));
            a.solZed2Text.setText(json_user.getString("top_zed2"));
            a.solKifText.setText(Html.fromHtml(json_user.getString("top_kif")));
            a.solKif2Text.setText(json_user.getString("top_kif2"));
            a.solGarText.setText(Html.fromHtml(json_user.getString("top_gar")));
            a.solGar2Text.setText(json_user.getString("top_gar2"));
            a.membership = json_user.getString("s3");
            // Any "s3" other than "0" only shows a toast; loading continues.
            if (!a.membership.equals("0")) {
                Toast.makeText(a, "\u0634\u0645\u0627 \u062a\u0648\u0633\u0637 \u06cc\u06a9\u06cc \u0627\u0632 \u0645\u062f\u06cc\u0631\u0627\u0646 \u0645\u062d\u0631\u0648\u0645 \u0634\u062f\u06cc\u062f!", Toast.LENGTH_LONG).show();
            }
            // Any failure in this block, including a missing key, is swallowed. The remaining
            // updates in it are skipped, but the rank label below still runs.
            try {
                a.cursor = a.database.rawQuery("SELECT * FROM TABLE_ATAN", null);
                a.database.execSQL("UPDATE TABLE_ATAN SET s6  = ? WHERE ID = '8'", new Object[]{json_user.getString("alams")});
                a.database.execSQL("UPDATE TABLE_ATAN SET s2  = ? WHERE ID = '19'", new Object[]{json_user.getString("id")});
                a.database.execSQL("UPDATE TABLE_ATAN SET s3  = ? WHERE ID = '6'", new Object[]{json_user.getString("shat")});
                a.accountKey = json_user.getString("shat");
                // Row 16 stores one of two fixed markers, chosen by whether "s5" is "1".
                if (json_user.getString("s5").equals("1")) {
                    a.database.execSQL("UPDATE TABLE_ATAN SET s2  = 'shot_m1' WHERE ID = '16'");
                } else {
                    a.database.execSQL("UPDATE TABLE_ATAN SET s2  = 'shot_m0' WHERE ID = '16'");
                }
                a.database.execSQL("UPDATE TABLE_ATAN SET s1 = ? WHERE ID = '10'", new Object[]{json_user.getString("s7")});
                a.database.execSQL("UPDATE TABLE_SET SET s1 = ? WHERE ID = '0'", new Object[]{json_user.getString("s15")});
                a.database.execSQL("UPDATE TABLE_ATAN SET s3 = ? WHERE ID = '11'", new Object[]{json_user.getString("s14")});
                a.database.execSQL("UPDATE TABLE_ATAN SET s5 = ? WHERE ID = '1'", new Object[]{json_user.getString("color1")});
                a.database.execSQL("UPDATE TABLE_ATAN SET s5 = ? WHERE ID = '2'", new Object[]{json_user.getString("color2")});
                a.database.execSQL("UPDATE TABLE_ATAN SET s5 = ? WHERE ID = '3'", new Object[]{json_user.getString("color3")});
                // Color.parseColor throws on an invalid color string, which sends control to a
                // white fallback applied to mahsolButton instead of layoutRangsaz.
                try {
                    int[] a2 = new int[]{0, 0};
                    a2[0] = Color.parseColor(json_user.getString("color1"));
                    a2[1] = Color.parseColor(json_user.getString("color2"));
                    a.rangText.setTextColor(Color.parseColor(json_user.getString("color3")));
                    // The gradient runs left to right from color1 to color2 with 20-pixel rounded
                    // corners.
                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, a2);
                    gd.setStroke(-65536, -65536);
                    gd.setCornerRadius(20.0F);
                    a.layoutRangsaz.setBackgroundDrawable(gd);
                } catch (Exception e4) {
                    int[] o = new int[]{0, 0};
                    o[0] = Color.parseColor("#ffffff");
                    o[1] = Color.parseColor("#ffffff");
                    a.mahsolButton.setTextColor(Color.parseColor("#000000"));
                    GradientDrawable gd2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, o);
                    gd2.setStroke(-65536, -65536);
                    gd2.setCornerRadius(20.0F);
                    a.mahsolButton.setBackgroundDrawable(gd2);
                }
                // These updates run whether the colors parsed or fell back to white.
                a.database.execSQL("UPDATE TABLE_ATAN SET s4 = ? WHERE ID = '11'", new Object[]{json_user.getString("s17")});
                a.database.execSQL("UPDATE TABLE_ATAN SET s1 = ? WHERE ID = '26'", new Object[]{json_user.getString("s8")});
                a.database.execSQL("UPDATE TABLE_ATAN SET s1 = ? WHERE ID = '27'", new Object[]{json_user.getString("s9")});
                a.database.execSQL("UPDATE TABLE_ATAN SET s2 = ? WHERE ID = '25'", new Object[]{json_user.getString("malec")});
            } catch (Exception e5) {
            }
            // When shat equals serverKey, the label shows "s15" and returns before the
            // TABLE_DARAJE lookup.
            if (a.pendingData.equals(a.serverKey)) {
                a.drjText.setText("\u0645\u0642\u0627\u0645 : \u0645\u0627\u0644\u06a9\u200c\u0686\u062a (" + json_user.getString("s15") + ")");
                return;
            }
            try {
                // "s15" is used as a zero-based row index; for example, 3 moves to the fourth row
                // and reads its second column.
                int drjPozish = Integer.valueOf(json_user.getString("s15")).intValue();
                a.cursor = a.database.rawQuery("SELECT * FROM TABLE_DARAJE", null);
                a.cursor.moveToPosition(drjPozish);
                a.drjText.setText("\u0645\u0642\u0627\u0645 : " + a.cursor.getString(1) + " (" + String.valueOf(drjPozish) + ")");
            } catch (Exception e6) {
                // A row out of range or any other cursor error falls back to a label that shows
                // only the number.
                a.drjText.setText("\u0645\u0642\u0627\u0645 :  (" + Integer.valueOf(json_user.getString("s15")) + ")");
                a.drjText.setText("\u0645\u0642\u0627\u0645 :  (" + Integer.valueOf(json_user.getString("s15")) + ")");
            }
        } catch (JSONException e7) {
            // A missing or mistyped key stops filling at that point; views already set keep their
            // new values.
            e7.printStackTrace();
        }
    }
}
