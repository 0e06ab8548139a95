/*
 * Volley listener that parses a JSON response body and shows a long Toast through the _10_find
 * activity's application context. Both branches run the same steps. A false error field shows a
 * fixed message. Otherwise error_msg is checked for "01" and then "02", each mapped to its own
 * fixed message. The branches differ in the message for a false error field and in the fallback:
 * kind 0 shows the server's error_msg itself, and any other kind shows a fixed text.
 */
package ir.tapsell.plus;

import allah.reza.portegal._10_find;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ToastResponseHandler implements Response.Listener<String> {
    public final int kind;
    public final _10_find activity;

    public ToastResponseHandler(_10_find findActivity, int i) {
        this.kind = i;
        this.activity = findActivity;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String obj) {
        int i = this.kind;
        String body = obj;
        switch (i) {
            case 0:
                try {
                    // A body that is not valid JSON, or has no error value readable as a boolean,
                    // throws JSONException here. The outer catch only logs it, so no Toast
                    // appears.
                    JSONObject json = new JSONObject(body);
                    boolean hasError = json.getBoolean("error");
                    try {
                        if (!hasError) {
                            Toast.makeText(this.activity.getApplicationContext(), "\u0622\u0632\u0627\u062f \u0634\u062f", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // A missing error_msg throws JSONException, which the inner catch only
                        // logs, so no Toast is shown.
                        String string = json.getString("error_msg");
                        // The checks run in order with contains, so a message holding both "01"
                        // and "02" gets the first branch; for example, "E01" matches here.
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
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                break;
            default:
                try {
                    JSONObject json = new JSONObject(body);
                    boolean hasError = json.getBoolean("error");
                    try {
                        if (!hasError) {
                            Toast.makeText(this.activity.getApplicationContext(), "\u06a9\u062f \u06a9\u0627\u0631\u0628\u0631\u06cc \u062a\u063a\u06cc\u06cc\u0631 \u06cc\u0627\u0641\u062a", Toast.LENGTH_LONG).show();
                            return;
                        }
                        String string = json.getString("error_msg");
                        if (string.contains("01")) {
                            Toast.makeText(this.activity.getApplicationContext(), "\u0644\u0637\u0641\u0627 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0646\u06cc\u062f!", Toast.LENGTH_LONG).show();
                        } else if (string.contains("02")) {
                            Toast.makeText(this.activity.getApplicationContext(), "\u062a\u06a9\u0631\u0627\u0631\u06cc \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
                        } else {
                            // Unlike kind 0, this fallback shows a fixed message instead of the
                            // server's error_msg.
                            Toast.makeText(this.activity.getApplicationContext(), "\u0627\u06cc\u0646 \u06a9\u062f \u0645\u0627\u0644 \u06a9\u0633\u06cc \u062f\u06cc\u06af\u0631 \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                break;
        }
    }
}
