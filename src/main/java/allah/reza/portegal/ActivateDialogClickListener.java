/*
 * Builds and shows a new two-button dialog on each click, with a fixed title, prompt and labels,
 * and green and red backgrounds for the two buttons. Each button gets its own ChoiceClickListener2
 * that holds this listener, the dialog and the index 0 or 1, so that class decides what each
 * choice does and whether the dialog closes. An exception while building the dialog is caught and
 * shown as a fixed short toast, so the click never crashes.
 */
package allah.reza.portegal;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.ChoiceClickListener2;

/**
 * Opens a two-choice dialog for the color-selling option; each button passes this listener, the
 * dialog and its own index (0 or 1) to ChoiceClickListener2.
 */
public final class ActivateDialogClickListener implements View.OnClickListener
{
	public final _04_pm page;
	public ActivateDialogClickListener(_04_pm a)
	{
		page = a;
	}
	
	@Override
	public final void onClick(View p1)
	{
		final _04_pm activity = page;
		
		try
		{
   	 // A fresh dialog is made on every click, so repeated taps each open their own dialog.
   	 final Dialog dialog = new Dialog(activity);
   	 dialog.setContentView(R.layout.dialog_yes_no);
   	 
   	 final TextView t1 = (TextView) dialog.findViewById(R.id.tv1);
   	 final TextView t2 = (TextView) dialog.findViewById(R.id.tv2);
   	 final Button b    = (Button) dialog.findViewById(R.id.b1);
   	 final Button b1   = (Button) dialog.findViewById(R.id.b2);
   	 
   	 t1.setText("رنگ فروختن");
   	 t2.setText("یکی از گزینه ها را انتخاب کنید :");
   	 b.setText("فعال کردن");
   	 b1.setText("غیر فعال کردن");
   	 b.setBackgroundResource(R.drawable.z_green);
   	 b1.setBackgroundResource(R.drawable.z_red);
   	 
   	 
   	 @SuppressWarnings({"unused","deprecation"})
   	 final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 0);
   	 
   	 b.setOnClickListener(new ChoiceClickListener2(this, dialog, 0));
   	 b1.setOnClickListener(new ChoiceClickListener2(this, dialog, 1));
   	 
   	 dialog.show();
		}
		catch(Exception e)
		{
			Toast.makeText(activity, "chat_C", Toast.LENGTH_LONG).show();
		}
	}
}
