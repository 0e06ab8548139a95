package ir.tapsell.plus;

import allah.reza.portegal._10_find;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the block request (Masdood_1.php) of _10_find: a JSON reply with a boolean "error"
 * and, on failure, an "error_msg", shown as a long toast like ToastResponseHandler does for the
 * release request.
 */
public final class FindResponseHandler implements Response.Listener<String> {
    public final _10_find activity;

    public FindResponseHandler(_10_find activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String obj) {
        try {
            JSONObject json = new JSONObject(obj);
            if (!json.getBoolean("error")) {
                Toast.makeText(this.activity.getApplicationContext(), "\u0645\u0633\u062f\u0648\u062f \u0634\u062f", Toast.LENGTH_LONG).show();
                return;
            }
            String string = json.getString("error_msg");
            if (string.contains("01")) {
                Toast.makeText(this.activity.getApplicationContext(), "\u0644\u0637\u0641\u0627 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0646\u06cc\u062f!", Toast.LENGTH_LONG).show();
            } else if (string.contains("02")) {
                Toast.makeText(this.activity.getApplicationContext(), "\u062a\u06a9\u0631\u0627\u0631\u06cc \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this.activity.getApplicationContext(), string, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
