/*
 * Handles Volley string responses for the _04_pm activity. Each response is parsed as JSON that
 * has a boolean error flag, and the outcome is reported to the user. The kind code set at
 * construction picks one of three handlers. Kind 0 toasts a value from the user object, kind 1
 * updates the activity's last-seen display, and any other kind toasts a fixed success text. On
 * error, a message containing 01 or 02 is mapped to a fixed text, and any other error_msg is shown
 * unchanged.
 */
package ir.tapsell.plus;

import allah.reza.portegal._04_pm;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements Response.Listener<String> {
    public final _04_pm activity;
    public final int kind;

    public ResponseHandler(_04_pm activity2, int i) {
        this.kind = i;
        this.activity = activity2;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String obj) {
        // Used by kinds 0 and 2. Each assigns it on every path that reaches show.
        Toast makeText;
        // Every branch parses the response as JSON; a parse failure is
        // caught, so no exception leaves this method.
        switch (this.kind) {
            case 0:
                String str = obj;
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // getBoolean throws JSONException when error is missing or not boolean-like,
                    // so the catch runs and no toast appears.
                    boolean z = jSONObject.getBoolean("error");
                    Context context = this.activity;
                    if (!z) {
                        // On success the toast shows the string stored under key "1" of the user
                        // object. If user or that key is absent, the exception is caught and only
                        // the stack trace is printed.
                        makeText = Toast.makeText(context.getApplicationContext(), jSONObject.getJSONObject("user").getString("1"), Toast.LENGTH_LONG);
                    } else {
                        String string = jSONObject.getString("error_msg");
                        // The 01 test runs first, so a message such as E0102, which contains both
                        // codes, is reported as the 01 case.
                        if (string.contains("01")) {
                            makeText = Toast.makeText(context.getApplicationContext(), "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG);
                        } else if (string.contains("02")) {
                            makeText = Toast.makeText(context.getApplicationContext(), "تکراری است", Toast.LENGTH_LONG);
                        } else {
                            makeText = Toast.makeText(context.getApplicationContext(), string, Toast.LENGTH_LONG);
                        }
                    }
                    makeText.show();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                String str2 = obj;
                _04_pm privateMessageActivity = this.activity;
                try {
                    JSONObject jSONObject2 = new JSONObject(str2);
                    if (!jSONObject2.getBoolean("error")) {
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("user");
                        // The next line overwrites this 0 when kharid_bazdid exists. If that
                        // lookup throws, purchasedFlag stays "0" and the catch shows chat_33.
                        privateMessageActivity.purchasedFlag = "0";
                        privateMessageActivity.purchasedFlag = jSONObject3.getString("kharid_bazdid");
                        // Only the exact string 1 reveals the date. Any other value, such as 0,
                        // shows the bare label and sets faalText to wrap its content in both
                        // directions, since -2 is WRAP_CONTENT.
                        if (privateMessageActivity.purchasedFlag.equals("1")) {
                            privateMessageActivity.lastSeenDate = jSONObject3.getString("bazdid");
                            // bazdid is stored on the activity before showLastSeen is called with
                            // that activity.
                            _04_pm.showLastSeen(privateMessageActivity);
                        } else {
                            privateMessageActivity.lastSeenText.setText("آخرین بازدید : ");
                            privateMessageActivity.faalText.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                        }
                    } else {
                        String string2 = jSONObject2.getString("error_msg");
                        if (string2.contains("01")) {
                            string2 = "لطفا ورودی های خود را کنترل کنید!";
                        } else if (string2.contains("02")) {
                            string2 = "تکراری است";
                        }
                        // Unlike kinds 0 and 2, this branch passes the activity itself as the
                        // toast context rather than the application context.
                        Toast.makeText(privateMessageActivity, string2, Toast.LENGTH_LONG).show();
                    }
                    return;
                } catch (JSONException unused) {
                    // Here a parse failure is shown to the user as the chat_33 text, not only
                    // printed.
                    Toast.makeText(privateMessageActivity, "chat_33", Toast.LENGTH_LONG).show();
                    return;
                }
            // Covers kind 2 and every other code besides 0 and 1.
            default:
                String str3 = obj;
                try {
                    JSONObject jSONObject4 = new JSONObject(str3);
                    boolean z2 = jSONObject4.getBoolean("error");
                    Context context2 = this.activity;
                    if (!z2) {
                        // Success shows a fixed confirmation, and the user object in the response
                        // is not read.
                        makeText = Toast.makeText(context2.getApplicationContext(), "انجام شد", Toast.LENGTH_LONG);
                    } else {
                        String string3 = jSONObject4.getString("error_msg");
                        if (string3.contains("01")) {
                            makeText = Toast.makeText(context2.getApplicationContext(), "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG);
                        } else if (string3.contains("02")) {
                            makeText = Toast.makeText(context2.getApplicationContext(), "تکراری است", Toast.LENGTH_LONG);
                        } else {
                            makeText = Toast.makeText(context2.getApplicationContext(), string3, Toast.LENGTH_LONG);
                        }
                    }
                    makeText.show();
                    return;
                } catch (JSONException e2) {
                    // Only the stack trace is printed, so the user sees no toast for malformed
                    // JSON.
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
