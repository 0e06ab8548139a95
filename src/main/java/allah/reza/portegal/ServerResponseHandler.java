package allah.reza.portegal;

import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import ir.tapsell.plus.G9;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the server's JSON reply to a lookup into UI state on the owning _10_find activity. A reply
 * with "error" true only shows a message and changes nothing else.
 */
public final class ServerResponseHandler implements G9 {
    public final _10_find activity;

    public ServerResponseHandler(_10_find findActivity) {
        this.activity = findActivity;
    }

    @Override
    public final void c(Object obj) {
        String response = (String) obj;
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("error")) {
                String errorMessage = jSONObject.getString("error_msg");
                // Codes are matched by substring, so a message containing both "01" and "02" takes
                // the first branch; any other message is shown verbatim.
                if (errorMessage.contains("01")) {
                    Toast.makeText(this.activity.getApplicationContext(), "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG).show();
                } else if (errorMessage.contains("02")) {
                    Toast.makeText(this.activity.getApplicationContext(), "تکراری است", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this.activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                }
                return;
            }
            JSONObject userObj = jSONObject.getJSONObject("user");
            activity.shaValue = userObj.getString("sha");
            // The flag is cleared before being overwritten so the catch below always has a defined
            // fallback of "0".
            activity.extraValue = "0";
            String kharidFlag = activity.extraValue = userObj.getString("kharid_bazdid");
            // Any failure while showing the visit info resets the purchase flag
            try {
                if (kharidFlag.equals("1")) {
                    activity.timeView.setBackgroundResource(R.drawable.empty);
                    activity.timeView.setTextColor(-16776961);
                    activity.dateString = userObj.getString("bazdid");
                    _10_find.updateTimeAgo(activity);
                }
            } catch (Exception unused) {
                activity.extraValue = "0";
            }
            try {
                activity.labelFour = userObj.getString("Zshot");
                activity.labelOne = userObj.getString("Esm_shoter");
                activity.labelThree = userObj.getString("cod_shoter");
                activity.labelTwo = userObj.getString("sha_shoter");

                // The server reports an unmatched lookup as the literal string "null", not a JSON
                // null, so this compares text. The shooter labels above are already assigned by
                // then.
                if (userObj.getString("sha").equals("null")) {
                    Toast.makeText(this.activity.getApplicationContext(), "پیدا نشد", Toast.LENGTH_LONG).show();
                    activity.progressBar.setVisibility(4);
                    return;
                }

                activity.contentLayout.setVisibility(LinearLayout.VISIBLE);
                activity.progressBar.setVisibility(LinearLayout.INVISIBLE);

                LayoutParams params;

                // A 0x0 layout hides the view while keeping it in the layout; "0" means no code to
                // show.
                if (userObj.getString("RangO").equals("0")) {
                    params = new LayoutParams(0, 0);
                    activity.roView.setLayoutParams(params);
                } else {
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    activity.roView.setLayoutParams(params);
                    activity.roView.setText("کد رنگ عمومی : "+userObj.getString("RangO"));
                }

                if (userObj.getString("RangS").equals("0")) {
                    params = new LayoutParams(0, 0);
                    activity.rsView.setLayoutParams(params);
                } else {
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    activity.rsView.setLayoutParams(params);
                    activity.rsView.setText("کد رنگ صندوق : "+userObj.getString("RangS"));
                }

                if (userObj.getString("shotM").equals("1")) {
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    activity.shmView.setLayoutParams(params);
                    activity.shmView.setText("شوت مخفی دارد");
                } else {
                    params = new LayoutParams(0, 0);
                    activity.shmView.setLayoutParams(params);
                }

                if (userObj.getString("Zshot").equals("1")) {
                    activity.zshView.setText("ضدشوت\u200cدائمی دارد");
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    activity.zshView.setLayoutParams(params);
                } else {
                    params = new LayoutParams(0, 0);
                    activity.zshView.setLayoutParams(params);
                }

                // Stays empty when "Elat" is the string "null", which clears any text left from a
                // previous lookup.
                String elapsedText = "";
                if (!userObj.getString("Elat").equals("null")) {
                    elapsedText = String.valueOf(
                            "شوت شده توسط : " + userObj.getString("Esm_shoter") +
                                    " (کد " + userObj.getString("cod_shoter") + ") " +
                                    "[مقام مدیر : " + userObj.getString("drj_shoter") + "]" +
                                    "\nعلت : " + userObj.getString("Elat") +
                                    "\nمدرک : " + userObj.getString("Madrak") +
                                    "\nتاریخ : " + userObj.getString("Tarikh") +
                                    "     ساعت : " + userObj.getString("Saat")
                    );
                }
                activity.elapsedView.setText(elapsedText);
                activity.actionButton.setText(userObj.getString("Goshi"));
                activity.nameView.setText(userObj.getString("Esm"));
                activity.drjView.setText("رتبه : " + userObj.getString("daraje"));
                activity.counterText = userObj.getString("daraje");
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (Exception e3) {
            Toast.makeText(this.activity.getApplicationContext(), "gggg", Toast.LENGTH_LONG).show();
        }
    }
}
