/*
 * Parses a JSON reply about a user code. Unless the reply is an error, it either offers to
 * activate a ticket for that user or shows a not-found dialog. An error reply picks a toast from
 * error_msg and returns. A reply whose user.baresi equals "Yes" stores user.cod in activity.tag
 * and opens a confirmation dialog whose button hands control to DialogActionListener. Both
 * non-error paths then re-enable shansView and call requestData on the xxx activity. A malformed
 * reply or a missing key ends in the JSONException catch, which only prints the stack trace.
 */
package allah.reza.portegal;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.DialogCancelListener;
import com.android.volley.Response;
import ir.tapsell.plus.DialogActionListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class CodeResponseHandler implements Response.Listener<String>
{
	public final xxx activity;
	public CodeResponseHandler(xxx a)
	{
		activity = a;
	}
	
	@Override
	public final void onResponse(String response)
	{
		String result = response;
		
		try
		{
			JSONObject object  = new JSONObject(result);
			boolean error      = object.getBoolean("error");
			// The "user" object is only read when the reply is not an error.
			JSONObject profile = error ? null : object.getJSONObject("user");
			
			if (error)
			{
				String errorMessage = object.getString("error_msg");
				
				Toast m;
				
				// Substrings are checked in order, so text containing both "01" and "02" gets the
				// first toast.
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
			else if (profile.getString("baresi").equals("Yes"))
			{
				// The code is stored before the dialog is built, so tag keeps it even when
				// building the dialog throws.
				activity.tag = profile.getString("cod");
				
				try
				{
				 final Dialog dialog = new Dialog(activity);
				 dialog.setContentView(R.layout.dialog_belit);
				 
				 final RadioButton c1 	   = (RadioButton) dialog.findViewById(R.id.radioButton1);
				 final RadioButton c2      = (RadioButton) dialog.findViewById(R.id.radioButton2);
				 final TextView t1        = (TextView) dialog.findViewById(R.id.tv1);
				 final TextView t2        = (TextView) dialog.findViewById(R.id.tv2);
				 final Button b            = (Button) dialog.findViewById(R.id.b1);
				 final TextView cab        = (TextView) dialog.findViewById(R.id.et1);
				 // The two radio buttons and the code field are hidden and the field is disabled.
				 // Even so, c2 is still checked and the field still receives the code text below,
				 // so only the title, prompt and button are visible.
				 cab.setVisibility(View.INVISIBLE);
				 c2.setVisibility(View.INVISIBLE);
				 c1.setVisibility(View.INVISIBLE);
				 c2.setChecked(true);
				 cab.setEnabled(false);
				 
				 Typeface mm = Typeface.createFromAsset(activity.getAssets(), "Fonts/h3.ttf" );
				 Typeface tf = Typeface.createFromAsset(activity.getAssets(), "Fonts/f7.ttf" );
				 
				 t1.setTypeface(tf);
				 t2.setTypeface(tf);
				 b.setTypeface(tf);
				 c1.setTypeface(tf);
				 c2.setTypeface(tf);
				 cab.setTypeface(mm);
				 cab.setText(profile.getString("cod"));
				 
				 t1.setText("فعالسازی بلیت گردونه شانس مینی");
				 // The prompt puts user.esm between guillemets and user.cod in parentheses. If
				 // either key is missing, JSONException is caught by the Exception catch below,
				 // which shows the fixed toast, and the handler still goes on to re-enable
				 // shansView.
				 t2.setText("آیا میخواهید با کیف پول خودتان یک بلیت گردونه شانس مینی برای "+'«'+profile.getString("esm")+'»'+" با کد کاربری ("+profile.getString("cod")+") فعال کنید؟");
				 b.setText("فعال کن!");
				 b.setBackgroundResource(R.drawable.z_green);
				 
				 // The number 26 is passed to DialogActionListener along with this handler and the
				 // dialog.
				 b.setOnClickListener(new DialogActionListener(this, dialog, 26));
				 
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
				 t2.setText("کدکاربری پیدا نشد!\nیا اینکه این کاربر هنوز با شماره موبایل وارد چت پرتقال نشده است!");
				 b.setText("باشه");
				 b.setBackgroundResource(R.drawable.z_banafsh);
				 
				 b.setOnClickListener(new DialogCancelListener(dialog, 23));
				 
				 dialog.show();
				}
				catch(Exception e)
				{
					Toast.makeText(activity, "chat_22", Toast.LENGTH_LONG).show();
				}
				
			}
			
		  // Error replies never get here because they returned above.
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
