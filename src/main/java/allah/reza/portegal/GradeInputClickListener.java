/*
 * Reads a grade from the activity's gardoneInput, keeps only its digits in activity.grade and
 * checks it. If the checks pass, it asks for confirmation in a yes/no dialog. Confirming passes
 * control to DialogActionListener and declining passes it to DialogCancelListener, both built with
 * this dialog.
 */
package allah.reza.portegal;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigInteger;

import ir.tapsell.plus.DialogCancelListener;
import ir.tapsell.plus.DialogActionListener;

public final class GradeInputClickListener implements View.OnClickListener
{
	public final _04_pm page;
	public GradeInputClickListener(_04_pm a)
	{
		page = a;
	}
	
	@Override
	public final void onClick(View p1)
	{
		final _04_pm activity = page;
		// Every character outside ASCII 0 to 9 is dropped, so "Grade 12" becomes "12". Text with
		// no ASCII digits becomes empty and is caught by the next check.
		activity.grade = String.valueOf(activity.gardoneInput.getText()).replaceAll("[^0-9]", "");
		
		// The labelled block lets each failed check show its toast and then break out without
		// opening the dialog.
		message:
		{
			if (activity.grade.equals(""))
			{
				Toast.makeText(
				  activity,
				  "ابتدا درجه را انتخاب کنید",
				  Toast.LENGTH_LONG
				).show();
				break message;
			}
			
			// A long run of digits can exceed the int range, so the values are compared as
			// BigInteger.
			if (new BigInteger(activity.grade).compareTo(new BigInteger(activity.settingValue)) > 0)
			{
				// This toast appears when grade is above settingValue, for example 15 against 10.
				// An equal grade passes the check. settingValue must itself parse as a decimal
				// integer for the comparison to work.
				Toast.makeText(
				  activity,
				  "خطا",
				  Toast.LENGTH_LONG
				).show();
				break message;
			}
			
			try
			{
		   	 final Dialog dialog = new Dialog(activity);
		   	 dialog.setContentView(R.layout.dialog_yes_no);
		   	 
		   	 final TextView t1 = (TextView) dialog.findViewById(R.id.tv1);
		   	 final TextView t2 = (TextView) dialog.findViewById(R.id.tv2);
		   	 final Button b    = (Button) dialog.findViewById(R.id.b1);
		   	 final Button b1   = (Button) dialog.findViewById(R.id.b2);
		   	 
		   	 t1.setText("مقام فروختن");
		   	 t2.setText("آیا میخواهید امکان مقام دادن تا درجه "+activity.grade+" را به این کاربر بدهید؟");
		   	 b.setText("بله");
		   	 b1.setText("خیر");
		   	 b.setBackgroundResource(R.drawable.z_green);
		   	 b1.setBackgroundResource(R.drawable.z_red);
		   	 
		   	 
		   	 @SuppressWarnings({"unused","deprecation"})
		   	 final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 0);
		   	 
		   	 // Confirming hands this listener, the dialog and 11 to DialogActionListener; declining
		   	 // closes through DialogCancelListener with 10.
		   	 b.setOnClickListener(new DialogActionListener(this, dialog, 11));
		   	 b1.setOnClickListener(new DialogCancelListener(dialog, 10));
		   	 
		   	 dialog.show();
			}
			catch(Exception e)
			{
				Toast.makeText(activity, "chat_D", Toast.LENGTH_LONG).show();
			}
		}
	}
}
