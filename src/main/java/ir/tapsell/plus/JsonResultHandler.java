/*
 * Volley listener that parses a JSON string reply and reports the result with long toasts, using
 * the _06_mahrom host for the context. The mode chooses the reply shape. Mode 0 reads error and
 * error_msg and, on success, a user object whose n field must be ok. Any other mode reads error
 * and error_msg and, on success, shows the host's sortText followed by a fixed message. In both
 * modes an error_msg containing 01 or 02 gets a fixed Persian text, and any other error_msg is
 * shown as received.
 */
package ir.tapsell.plus;

import allah.reza.portegal._06_mahrom;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResultHandler implements Response.Listener<String> {
    public final int mode;
    public final _06_mahrom host;

    public JsonResultHandler(_06_mahrom activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }

    @Override
    public final void onResponse(String r) {
        switch (this.mode) {
            case 0:
                Context context = (Context) this.host;
                try {
                    JSONObject result = new JSONObject(r);
                    if (result.getBoolean("error")) {
                        String errorMsg = result.getString("error_msg");
                        // contains matches anywhere in the text. For example, an error_msg of
                        // E0102 hits the 01 branch first, so the order of these checks decides
                        // which text appears.
                        if (errorMsg.contains("01"))
                            Toast.makeText(context.getApplicationContext(), "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG).show();
                        else if (errorMsg.contains("02"))
                            Toast.makeText(context.getApplicationContext(), "تکراری است", Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(context.getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
                        return;
                    }
                    JSONObject userObject = result.getJSONObject("user");
                    // If n is anything but ok, nothing is shown. A missing user or n key throws
                    // JSONException and falls through to the generic error toast.
                    if (userObject.getString("n").equals("ok"))

                        Toast.makeText(context.getApplicationContext(), "آزاد شد"
                                , Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    // In mode 0, every parse or missing-key failure, including a reply that is not
                    // JSON, ends in this fixed error toast.
                    Toast.makeText(context.getApplicationContext(), "ایراد", Toast.LENGTH_LONG).show();
                }
                break;

            default:
                JSONObject response;
                boolean error;
                try {
                    response = new JSONObject(r);
                    error = response.getBoolean("error");
                } catch (JSONException ex) {
                    // Unlike mode 0, a reply that fails to parse or lacks error is only logged,
                    // and no toast is shown.
                    ex.printStackTrace();
                    return;
                }
                try {
                    if (error) {
                        String errorMsg = response.getString("error_msg");
                        if (errorMsg.contains("01"))
                            Toast.makeText(this.host.getApplicationContext(), "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG).show();
                        else if (errorMsg.contains("02"))
                            Toast.makeText(this.host.getApplicationContext(), "تکراری است", Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(this.host.getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this.host.getApplicationContext(),this.host.sortText +" - " + "اسم فیلتر شد", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

}
