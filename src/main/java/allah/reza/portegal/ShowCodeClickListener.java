/*
 * On click, unchecks the given radio button, makes the message view visible and gives the action
 * button a fixed label with the z_banafsh background. These visibility, label and background
 * changes are the reverse of those ResetOptionClickListener makes. The message text itself is left
 * unchanged.
 */
package allah.reza.portegal;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

public final class ShowCodeClickListener implements View.OnClickListener
{
	public final RadioButton radioButton;
	public final TextView messageView;
	public final Button actionButton;
	
	public ShowCodeClickListener(RadioButton radio, TextView text, Button action)
	{
		radioButton = radio;
		messageView = text;
		actionButton = action;
	}
	
	@Override
	public final void onClick(View p1)
	{
		radioButton.setChecked(
		  false
		);
		
		messageView.setVisibility(
		  View.VISIBLE
		);
		
		actionButton.setText(
		  "بررسی کدکاربری"
		);
		
		actionButton.setBackgroundResource(
		  R.drawable.z_banafsh
		);
	};
}
