/*
 * Turns a Volley string response into updates on the _10_find screen. An error flag picks one of
 * three toasts. Otherwise the "user" object's values are copied into activity fields. Each detail
 * row is then shown or collapsed and its text filled, and the progress bar is hidden. A
 * JSONException is only logged. Any other exception shows a generic toast, and the remaining
 * updates are skipped.
 */
package allah.reza.portegal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the activity it updates. All view and field writes in onResponse go through that one
 * reference.
 */
public final class ServerResponseHandler implements Response.Listener<String> {
    public final _10_find activity;

    public ServerResponseHandler(_10_find findActivity) {
        this.activity = findActivity;
    }

    @Override
    public final void onResponse(String obj) {
        String response = obj;
        try {
            JSONObject jSONObject = new JSONObject(response);
            // The codes are matched with contains, so they can appear anywhere in error_msg. "01"
            // is checked first, so a message containing both codes shows the input-check toast.
            if (jSONObject.getBoolean("error")) {
                String errorMessage = jSONObject.getString("error_msg");
                if (errorMessage.contains("01")) {
                    Toast.makeText(this.activity.getApplicationContext(), "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG).show();
                } else if (errorMessage.contains("02")) {
                    Toast.makeText(this.activity.getApplicationContext(), "تکراری است", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this.activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                }
                return;
            }
            // If "user" is missing, the outer catch only logs the error. The progress bar is left
            // as it was.
            JSONObject userObj = jSONObject.getJSONObject("user");
            activity.nameid = userObj.getString("sha");
            activity.visitCode = "0";
            // This overwrites the "0" assigned just above. If kharid_bazdid is missing, visitCode
            // stays "0" and the outer catch ends the method.
            String kharidFlag = activity.visitCode = userObj.getString("kharid_bazdid");
            // Any failure while showing the visit info resets the purchase flag
            try {
                if (kharidFlag.equals("1")) {
                    activity.timeti.setBackgroundResource(R.drawable.empty);
                    activity.timeti.setTextColor(-16776961);
                    activity.ss = userObj.getString("bazdid");
                    // ss is assigned before the activity is passed to the static updateTimeAgo
                    // call.
                    _10_find.updateTimeAgo(activity);
                }
            } catch (Exception unused) {
                activity.visitCode = "0";
            }
            try {
                // These fields are stored before the not-found check, so they keep the server's
                // values even when the user was not found.
                activity.average = userObj.getString("Zshot");
                activity.shortName = userObj.getString("Esm_shoter");
                activity.lastVisit = userObj.getString("cod_shoter");
                activity.namek = userObj.getString("sha_shoter");

                // Not-found is signalled by the literal string "null" in sha. That same string was
                // already stored in nameid above.
                if (userObj.getString("sha").equals("null")) {
                    Toast.makeText(this.activity.getApplicationContext(), "پیدا نشد", Toast.LENGTH_LONG).show();
                    activity.pb.setVisibility(View.INVISIBLE);
                    return;
                }

                // The result layout is made visible before any row is filled. A missing key
                // further down leaves a partly filled screen.
                activity.l.setVisibility(LinearLayout.VISIBLE);
                activity.pb.setVisibility(LinearLayout.INVISIBLE);

                LayoutParams params;

                // Rows are hidden by giving them 0x0 layout params rather than changing their
                // visibility. RangO and RangS rows show for any value but "0". The shotM and Zshot
                // rows show only for "1".
                if (userObj.getString("RangO").equals("0")) {
                    params = new LayoutParams(0, 0);
                    activity.ro.setLayoutParams(params);
                } else {
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    activity.ro.setLayoutParams(params);
                    activity.ro.setText("کد رنگ عمومی : "+userObj.getString("RangO"));
                }

                if (userObj.getString("RangS").equals("0")) {
                    params = new LayoutParams(0, 0);
                    activity.rs.setLayoutParams(params);
                } else {
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    activity.rs.setLayoutParams(params);
                    activity.rs.setText("کد رنگ صندوق : "+userObj.getString("RangS"));
                }

                if (userObj.getString("shotM").equals("1")) {
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    activity.shm.setLayoutParams(params);
                    activity.shm.setText("شوت مخفی دارد");
                } else {
                    params = new LayoutParams(0, 0);
                    activity.shm.setLayoutParams(params);
                }

                if (userObj.getString("Zshot").equals("1")) {
                    activity.zsh.setText("ضدشوت\u200cدائمی دارد");
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    activity.zsh.setLayoutParams(params);
                } else {
                    params = new LayoutParams(0, 0);
                    activity.zsh.setLayoutParams(params);
                }

                // Starts empty so that a result without Elat clears any text left from an earlier
                // lookup.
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
                activity.ela.setText(elapsedText);
                activity.ghofl.setText(userObj.getString("Goshi"));
                activity.nameText.setText(userObj.getString("Esm"));
                activity.drj.setText("رتبه : " + userObj.getString("daraje"));
                // score keeps the same daraje value that is shown in drj.
                activity.score = userObj.getString("daraje");
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (Exception e3) {
            // Non-JSON failures skip all remaining updates and show only this fixed toast.
            Toast.makeText(this.activity.getApplicationContext(), "gggg", Toast.LENGTH_LONG).show();
        }
    }
}
