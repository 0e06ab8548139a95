/*
 * Volley string listener that parses a JSON server reply and shows a long Toast; responseType
 * selects the reply format. With 0, a reply whose error flag is false reads user."1", and an error
 * reply maps error_msg codes containing 01 or 02 to fixed messages. In that branch, any JSON
 * failure still ends in a Toast with a fallback text. Any other type reads user."n" and shows one
 * of two messages, depending on whether that value equals "ok". It maps error codes the same way,
 * but on malformed JSON it only prints the stack trace and shows nothing.
 */
package ir.tapsell.plus;

import allah.reza.portegal._10_find;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseHandler implements Response.Listener<String> {
    public final int responseType;
    public final _10_find activity;

    public JsonResponseHandler(_10_find activity, int responseType) {
        this.responseType = responseType;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String obj) {
        JSONObject json;
        int i = this.responseType;
        String str = obj;
        switch (i) {
            case 0:
                _10_find findActivity = this.activity;
                try {
                    JSONObject response = new JSONObject(str);
                    if (!response.getBoolean("error")) {
                        String string = response.getJSONObject("user").getString("1");
                        // The literal "shod" selects a fixed message. Any other value is inserted
                        // twice into a composed message, once at the start and once between the
                        // marks.
                        if (string.equals("shod"))
                            str = "شوت شد";
                        else
                            str = string + " - توسط 《" + string + "》 شوت شده است!";
                    } else {
                        str = response.getString("error_msg");
                        // 01 is tested before 02, so an error_msg containing both gets the 01
                        // message; one containing neither is shown as received.
                        if (str.contains("01"))
                            str = "لطفا ورودی های خود را کنترل کنید!";
                        else if (str.contains("02"))
                            str = "تکراری است";
                    }
                } catch (JSONException e) {
                    // Any parse failure, including a missing "error", "user" or "1" key, replaces
                    // the text with this fallback, which is then shown by the Toast below.
                    str = "انجام شد";
                }
                // This branch uses the activity itself as the Toast Context, while the other
                // branch uses the application context.
                Toast.makeText(findActivity, str, Toast.LENGTH_LONG).show();
                return;
            default:
                try {
                    json = new JSONObject(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // Only a successful reply returns early here; error replies fall through to
                    // the error_msg mapping below.
                    if (!json.getBoolean("error")) {
                        String status = json.getJSONObject("user").getString("n");
                        Toast resultToast = status.equals("ok") ? Toast.makeText(this.activity.getApplicationContext(), "آزاد شد", Toast.LENGTH_LONG) : Toast.makeText(this.activity.getApplicationContext(), "شما فقط میتوانید کسی را آزاد کنید که خودتان شوت کرده باشید!", Toast.LENGTH_LONG);
                        Toast toast = resultToast;
                        toast.show();
                        return;
                    }
                    // A missing error_msg key throws JSONException, which the catch below
                    // swallows, so no Toast appears in that case.
                    str = json.getString("error_msg");
                    if (str.contains("01"))
                        Toast.makeText(this.activity.getApplicationContext(), "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG).show();
                    else {
                        if (str.contains("02"))
                            Toast.makeText(this.activity.getApplicationContext(), "تکراری است", Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(this.activity.getApplicationContext(), str, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
    }
}
