/*
 * Handles Volley string responses for the owning _04_pm activity, with type choosing one of three
 * handlers. Each parses the body as JSON and branches on its boolean "error" field. On error, all
 * three map an "error_msg" containing "01" or "02" to fixed texts and otherwise show the server
 * text in a long toast. Type 0 only reports the outcome, type 1 builds a message from a "user"
 * object and activity.shotName, and any other type resets the activity's pendingState and B2.
 */
package ir.tapsell.plus;

import allah.reza.portegal._04_pm;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseCallback implements Response.Listener<String> {
    public final int type;
    public final _04_pm owner;

    public ResponseCallback(_04_pm owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onResponse(String obj) {
        String response = obj;
        switch (type) {
            case 0: {
                JSONObject jsonObject;
                boolean error;
                try {
                    jsonObject = new JSONObject(response);
                    // getBoolean throws when "error" is missing or not boolean, so such a body is
                    // only logged and shows no toast.
                    error = jsonObject.getBoolean("error");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // The owner serves as a Context, and toasts in this branch use its application
                // context.
                Context context = this.owner;
                try {
                    Toast toast;
                    if (!error) {
                        toast = Toast.makeText(context.getApplicationContext(), "\u0641\u0639\u0627\u0644 \u0634\u062f", Toast.LENGTH_LONG);
                    } else {
                        String errorMsg = jsonObject.getString("error_msg");
                        // "01" is tested before "02", so a message containing both, such as
                        // "0102", gets the first fixed text.
                        toast = errorMsg.contains("01")
                                ? Toast.makeText(context.getApplicationContext(),
                                "\u0644\u0637\u0641\u0627 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0646\u06cc\u062f!", Toast.LENGTH_LONG)
                                : errorMsg.contains("02")
                                ? Toast.makeText(context.getApplicationContext(),
                                "\u062a\u06a9\u0631\u0627\u0631\u06cc \u0627\u0633\u062a", Toast.LENGTH_LONG)
                                : Toast.makeText(context.getApplicationContext(), errorMsg, Toast.LENGTH_LONG);
                    }
                    toast.show();
                } catch (JSONException e) {
                    // Reached when an error response has no "error_msg"; nothing is shown then.
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                _04_pm activity = this.owner;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message;
                    if (!jsonObject.getBoolean("error")) {
                        JSONObject user = jsonObject.getJSONObject("user");
                        // The status sits under key "1". Any value other than the three literals
                        // compared below is treated as a name and placed in the message.
                        String status = user.getString("1");
                        if (status.equals("shod")) {
                            message = activity.shotName + " - \u0634\u0648\u062a \u0634\u062f";
                        } else if (status.equals("drg_shoma_kamtare")) {
                            message = "\u062f\u0631\u062c\u0647 \u0634\u0645\u0627 \u06a9\u0645 \u0627\u0633\u062a!";
                        } else if (status.equals("ghablan")) {
                            // For "ghablan" the name comes from the user field "2" instead of the
                            // status itself.
                            message = activity.shotName + " - \u062a\u0648\u0633\u0637 \u300a" + user.getString("2")
                                    + "\u300b \u0634\u0648\u062a \u0634\u062f\u0647 \u0627\u0633\u062a!";
                        } else {
                            message = activity.shotName + " - \u062a\u0648\u0633\u0637 \u300a" + status
                                    + "\u300b \u0634\u0648\u062a \u0634\u062f\u0647 \u0627\u0633\u062a!";
                        }
                    } else {
                        message = jsonObject.getString("error_msg");
                        if (message.contains("01")) {
                            message = "\u0644\u0637\u0641\u0627 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0646\u06cc\u062f!";
                        } else if (message.contains("02")) {
                            message = "\u062a\u06a9\u0631\u0627\u0631\u06cc \u0627\u0633\u062a";
                        }
                    }
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    // Any JSON failure, including a malformed body or a missing "user" or "1"
                    // field, falls back to a fixed toast instead of staying silent.
                    Toast.makeText(activity, "\u0634\u0648\u062a \u0634\u062f", Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                _04_pm activity = this.owner;
                try {
                    // Set before parsing, so pendingState is reset even when the body is not valid
                    // JSON.
                    activity.pendingState = "0";
                    JSONObject jsonObject = new JSONObject(response);
                    if (!jsonObject.getBoolean("error")) {
                        activity.pendingState = "0";
                        // Only a successful response resets B2; an error response leaves it as it
                        // was.
                        activity.B2 = "0";
                    } else {
                        String errorMsg = jsonObject.getString("error_msg");
                        (errorMsg.contains("01")
                                ? Toast.makeText(activity,
                                "\u0644\u0637\u0641\u0627 \u0648\u0631\u0648\u062f\u06cc \u0647\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0646\u06cc\u062f!", Toast.LENGTH_LONG)
                                : errorMsg.contains("02")
                                ? Toast.makeText(activity, "\u062a\u06a9\u0631\u0627\u0631\u06cc \u0627\u0633\u062a", Toast.LENGTH_LONG)
                                : Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG)).show();
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged, and pendingState has already been reset
                    // above.
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
