/*
 * Handles the server's reply to a coin-to-wallet transfer started from the xxx activity. The JSON
 * body is parsed once. An error flag leads to a toast built from error_msg. Otherwise the wallet
 * view is re-enabled, a dialog shows the coin value and the credited amount from the "user"
 * object, and the activity reloads its data.
 */
package allah.reza.portegal;

import android.app.Dialog;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.DialogCancelListener;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransferResponseCallback implements Response.Listener<String>
{
    public final xxx activity;

    public TransferResponseCallback(xxx activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String arg)
    {
        JSONObject j,u;
        boolean error;

        String response_transfer=arg;
        try
        {
            j=new JSONObject(response_transfer);
            error=j.getBoolean("error");
            // The "user" object is read only on success, so an error reply without it still
            // parses.
            u = error ? null : j.getJSONObject("user");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // A body that is not valid JSON, or lacks the "error" flag, only logs a stack trace
            // and leaves the screen unchanged.
            return;
        }

        xxx ma=activity;


        try
        {
            if(error)
            {
                String errx=j.getString("error_msg");
                // "01" is tested before "02", so a message containing both gets the input-check
                // text. Messages with neither code are shown as sent. All three branches use the
                // application context.
                Toast.makeText(errx.contains("01") ? ma.getApplicationContext() : errx.contains("02") ? ma.getApplicationContext() : ma.getApplicationContext(), errx.contains("01") ? "لطفا ورودی های خود را کنترل کنید!" : errx.contains("02") ? "تکراری است" : errx, Toast.LENGTH_LONG).show();
            }
            else
            {
                ma.kifView.setEnabled(true);

                try
                {
                    Dialog dd = new Dialog(ma);
                    dd.setContentView(R.layout.dialog_gardoone);
                    TextView tv1=(TextView) dd.findViewById(R.id.tv1);
                    TextView tv2=(TextView) dd.findViewById(R.id.tv2);
                    Button b1=(Button) dd.findViewById(R.id.b1);
                    Typeface tf=Typeface.createFromAsset(ma.getAssets(),"Fonts/f7.ttf");
                    tv1.setTypeface(tf);
                    tv2.setTypeface(tf);
                    b1.setTypeface(tf);
                    tv1.setText("انجام شد!");
                    // A missing "arzesh" or "j" throws JSONException. The inner catch(Exception)
                    // catches it and shows the chat_22 toast instead of the dialog.
                    tv2.setText("انتقال با موفقیت انجام شد!\nارزش هر کوین در لحظه انتقال :\n"+u.getString("arzesh")+" تومان\nدر نتیجه "+u.getString("j")+" تومان به کیف پول شما اضافه شد!");
                    b1.setText("باشه");
                    b1.setBackgroundResource(R.drawable.z_banafsh);
                    b1.setOnClickListener(new DialogCancelListener(dd,20));
                    dd.show();
                }
                catch(Exception e)
                {
                    Toast.makeText(ma, "chat_22", Toast.LENGTH_LONG).show();
                }

                // This sits outside the inner try, so the activity refreshes even when the success
                // dialog could not be built.
                ma.requestData();
            }
        }
        catch(JSONException e2)
        {
            // Only a missing error_msg in an error reply reaches this catch. The success path
            // handles its own exceptions.
            e2.printStackTrace();
        }
    }
}
