/*
 * Parses a JSON reply string and handles it in one of three ways. An error reply shows a toast
 * chosen from error_msg. A reply whose user.ok equals "Yes" sets activity.tag and shows a success
 * dialog, and any other reply shows a failure dialog. In both non-error cases, shansView on the
 * xxx activity is then enabled again and requestData is called. Malformed JSON or a missing key
 * ends in the JSONException catch, which only prints the stack trace.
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

/**
 * Handles the server reply for activating a ticket; Volley's Response.Listener and its method
 * onResponse are used here only as the response callback.
 */
public final class ActivationResponseHandler implements Response.Listener<String>
{
	public final xxx activity;
	public ActivationResponseHandler(xxx a) { activity = a; }
	
	@Override
	public final void onResponse(String response)
	{
		String result = response;
		
		try
		{
			JSONObject object  = new JSONObject(result);
			boolean error      = object.getBoolean("error");
			// The "user" object is read only when error is false, so an error reply without a
			// "user" key still reaches the error toast.
			JSONObject profile = error ? null : object.getJSONObject("user");
			
			if (error)
			{
				String errorMessage = object.getString("error_msg");
				
				Toast m;
				
				// Matching is by substring and runs in this order, so a message such as "0102"
				// contains "01" and gets the first toast. A message containing neither code falls
				// through to showing the server's own text.
				if (errorMessage.contains("01"))
				{
					m = Toast.makeText(
					  activity.getApplicationContext(),
					  "لطفا ورودی های خود را کنترل کنید!",
					  Toast.LENGTH_LONG
					);
				}
				else if (errorMessage.contains("02"))
				{
					m = Toast.makeText(
					  activity.getApplicationContext(),
					  "تکراری است",
					  Toast.LENGTH_LONG
					);
				}
				else
				{
					m = Toast.makeText(
					  activity.getApplicationContext(),
					  errorMessage,
					  Toast.LENGTH_LONG
					);
				}
				
				m.show();
				return;
			}
			else if (profile.getString("ok").equals("Yes"))
			{
				// The tag is set before the dialog is built, so it changes even when building the
				// dialog throws and only the fallback toast appears.
				activity.tag = "tohi";
				
				try
				{
				 
				 final Dialog dialog = new Dialog(activity);
				 dialog.setContentView(R.layout.dialog_gardoone);
				 
				 final TextView t1 = (TextView) dialog.findViewById(R.id.tv1);
				 final TextView t2 = (TextView) dialog.findViewById(R.id.tv2);
				 final Button b    = (Button) dialog.findViewById(R.id.b1);
				 
				 Typeface tf = Typeface.createFromAsset(activity.getAssets(), "Fonts/f7.ttf" );
				 
				 t1.setTypeface(tf);
				 t2.setTypeface(tf);
				 b.setTypeface(tf);
				 
				 t1.setText("بلیت فعال شد!");
				 t2.setText("1 بلیت «گردونه شانس مینی» فعال شد!");
				 b.setText("باشه");
				 b.setBackgroundResource(R.drawable.z_banafsh);
				 
				 b.setOnClickListener(new DialogCancelListener(dialog, 21));
				 
				 dialog.show();
				}
				catch(Exception e)
				{
					Toast.makeText(activity, "chat_22", Toast.LENGTH_LONG).show();
				}
				
				
			}
			else
			{
				try
				{
				 
				 final Dialog dialog = new Dialog(activity);
				 dialog.setContentView(R.layout.dialog_gardoone);
				 
				 final TextView t1 = (TextView) dialog.findViewById(R.id.tv1);
				 final TextView t2 = (TextView) dialog.findViewById(R.id.tv2);
				 final Button b    = (Button) dialog.findViewById(R.id.b1);
				 
				 Typeface tf = Typeface.createFromAsset(activity.getAssets(), "Fonts/f7.ttf" );
				 
				 t1.setTypeface(tf);
				 t2.setTypeface(tf);
				 b.setTypeface(tf);
				 
				 t1.setText("خطا");
				 t2.setText("موجودی کیف پول شما از 50,000 تومان کمتر است!");
				 b.setText("باشه");
				 b.setBackgroundResource(R.drawable.z_banafsh);
				 
				 b.setOnClickListener(new DialogCancelListener(dialog, 22));
				 
				 dialog.show();
				}
				catch(Exception e)
				{
					Toast.makeText(activity, "chat_22", Toast.LENGTH_LONG).show();
				}
				
			}
			
		  // Only non-error replies get here, because error replies returned above. A failure
		  // inside either dialog's own try still lets control reach this line.
		  activity.shansView
				  .setEnabled(true);
			
			activity.requestData();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
	}
}
