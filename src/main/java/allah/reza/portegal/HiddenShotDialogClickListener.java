/*
 * Opens a new two-button dialog on each click, with a fixed title, prompt and labels, green for
 * the first button and red for the second. Both buttons get a ChoiceClickListener3 built from this
 * listener, the dialog and their index, so that class decides what each choice does and whether
 * the dialog closes. An exception while building the dialog is caught and shown as a fixed short
 * toast.
 */
package allah.reza.portegal;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.ChoiceClickListener3;

/**
 * Opens a two-choice dialog for giving or taking a hidden shot, with index 0 or 1 passed to
 * ChoiceClickListener3.
 */
public final class HiddenShotDialogClickListener implements View.OnClickListener
{
	public final _04_pm page;
	public HiddenShotDialogClickListener(_04_pm a)
	{
		page = a;
	}
	
	@Override
	public final void onClick(View p1)
	{
		final _04_pm activity = page;
		
		try
		{
   	 final Dialog dialog = new Dialog(activity);
   	 dialog.setContentView(R.layout.dialog_yes_no);
   	 
   	 final TextView t1 = (TextView) dialog.findViewById(R.id.tv1);
   	 final TextView t2 = (TextView) dialog.findViewById(R.id.tv2);
   	 final Button b    = (Button) dialog.findViewById(R.id.b1);
   	 final Button b1   = (Button) dialog.findViewById(R.id.b2);
   	 
   	 t1.setText("شوت مخفی");
   	 t2.setText("یکی از گزینه ها را انتخاب کنید :");
   	 b.setText("شوت مخفی دادن");
   	 b1.setText("شوت مخفی گرفتن");
   	 b.setBackgroundResource(R.drawable.z_green);
   	 b1.setBackgroundResource(R.drawable.z_red);
   	 
   	 
   	 @SuppressWarnings({"unused","deprecation"})
   	 final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 0);
   	 
   	 // Index 0 goes with the green button and index 1 with the red one.
   	 b.setOnClickListener(new ChoiceClickListener3(this, dialog, 0));
   	 b1.setOnClickListener(new ChoiceClickListener3(this, dialog, 1));
   	 
   	 dialog.show();
		}
		catch(Exception e)
		{
			Toast.makeText(activity, "PM_1", Toast.LENGTH_LONG).show();
		}
	}
}
