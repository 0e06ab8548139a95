/*
 * Handles a Volley string response by parsing it as JSON and filling the xxx activity from it.
 * When "error" is true, a toast is shown, chosen by whether error_msg contains "01" or "02".
 * Otherwise the "user" object drives the chart, the value, wallet and level texts, the triangle
 * colour, and both Tapsell initializations using the "keytappsell" key. It then writes zoneId to
 * the local database. A JSONException at any step is caught and printed, and the views after the
 * failing read are left unchanged.
 */
package allah.reza.portegal;

import android.app.Application;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.sdk.Tapsell;

import java.math.BigInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseCallback implements Response.Listener<String> {
    public final xxx activity;

    public ResponseCallback(xxx mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onResponse(String obj) {
        String str = obj;

        try {
            JSONObject response = new JSONObject(str);
            boolean hasError = response.getBoolean("error");
            xxx mainActivity = this.activity;
            if (hasError) {
                String string = response.getString("error_msg");
                // The "01" check comes first, so a message containing both codes gets the
                // input-check toast.
                if (string.contains("01")) {
                    Toast.makeText(mainActivity, "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG).show();
                } else if (string.contains("02")) {
                    Toast.makeText(mainActivity, "تکراری است", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mainActivity, string, Toast.LENGTH_LONG).show();
                }
            } else {
                final JSONObject user = response.getJSONObject("user");
                if (user.has("s2_list")) {
                    mainActivity.dataArray = user.getJSONArray("s2_list");
                    for (int i = 0; i < mainActivity.dataArray.length(); i++) {
                        mainActivity.dataArray.getString(i);
                    }
                }
                // When "user" has no s2_list, the chart is drawn from whatever dataArray the
                // activity already held.
                mainActivity.drawChart(mainActivity.dataArray);
                // counter is the int product of "1" and "arzesh", for example 12 * 15000 = 180000.
                // It is shown below as the degree text.
                mainActivity.counter = user.getInt("1") * user.getInt("arzesh");

                mainActivity.maghamView.setText(user.getString("1"));
                Tapsell.initialize((Application) mainActivity.getApplicationContext(), user.getString("keytappsell"));
                // The listener is handed this callback, so it can reach the same activity.
                TapsellPlus.initialize(mainActivity, user.getString("keytappsell"), new AdInitListener(this));
                // "%,d" groups digits by the default locale, for example "15000" becomes "15,000".
                // A non-numeric string makes BigInteger throw NumberFormatException, which the
                // JSONException catch does not handle.
                mainActivity.valueView.setText(String.format("%,d", new BigInteger(user.getString("arzesh"))) + " تومان");
                mainActivity.degreeView.setText(String.format("%,d", new BigInteger(String.valueOf(mainActivity.counter))) + " تومان");
                // Values under 10 give red, 20 or more give green, and 10 to 19 give the empty
                // drawable; for example, 15 falls through to empty.
                if (user.getInt("arzesh") < 10) {
                    mainActivity.triangleView.setBackgroundResource(R.drawable.red_mosalas);
                } else if (user.getInt("arzesh") >= 20) {
                    mainActivity.triangleView.setBackgroundResource(R.drawable.green_mosalas);
                } else {
                    mainActivity.triangleView.setBackgroundResource(R.drawable.empty);
                }
                mainActivity.valueView.setVisibility(View.VISIBLE);
                mainActivity.degreeView.setVisibility(View.VISIBLE);
                mainActivity.kif2View.setText("کیف پول شما : " + String.format("%,d", new BigInteger(user.getString("kif"))) + " تومان");
                // total works as a flag: it is 1 once "1" reaches 30, and 0 below that.
                if (user.getInt("1") >= 30) {
                    mainActivity.total = 1;
                } else {
                    mainActivity.total = 0;
                }
                // The thresholds are tested from highest to lowest, so the first match wins. For
                // example, 750 fails the 1000 test and matches 500, giving "Level 6".
                if (user.getInt("1") >= 10000) {
                    mainActivity.levelView.setText("Level 9");
                } else if (user.getInt("1") >= 5000) {
                    mainActivity.levelView.setText("Level 8");
                } else if (user.getInt("1") >= 1000) {
                    mainActivity.levelView.setText("Level 7");
                } else if (user.getInt("1") >= 500) {
                    mainActivity.levelView.setText("Level 6");
                } else if (user.getInt("1") >= 200) {
                    mainActivity.levelView.setText("Level 5");
                } else if (user.getInt("1") >= 100) {
                    mainActivity.levelView.setText("Level 4");
                } else if (user.getInt("1") >= 50) {
                    mainActivity.levelView.setText("Level 3");
                } else if (user.getInt("1") >= 10) {
                    mainActivity.levelView.setText("Level 2");
                } else {
                    mainActivity.levelView.setText("Level 1");
                }
                try {
                    // Stores zoneId in column s7 of the row whose ID is '7'. A failure only shows
                    // a toast, and the response handling continues.
                    mainActivity.database.execSQL("UPDATE TABLE_ATAN SET s7 = ? WHERE ID = '7'", new Object[]{mainActivity.zoneId});
                } catch (Exception e) {
                    Toast.makeText(mainActivity, "pm_02", Toast.LENGTH_LONG).show();
                }
                user.getInt("1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
