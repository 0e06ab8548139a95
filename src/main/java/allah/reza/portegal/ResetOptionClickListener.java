/*
 * Puts three views into one fixed state on click: the radio button is unchecked, the message view
 * is hidden and its text cleared, and the action button gets a fixed label and the z_green
 * background.
 */
package allah.reza.portegal;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

public final class ResetOptionClickListener implements View.OnClickListener
{
	public final RadioButton radioButton;
	public final TextView messageView;
	public final Button actionButton;
	
	public ResetOptionClickListener(RadioButton radio, TextView text, Button action)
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
		  View.INVISIBLE
		);
		
		messageView.setText("");
		
		actionButton.setText(
		  "فعال کن!"
		);
		
		actionButton.setBackgroundResource(
		  R.drawable.z_green
		);
	};
}
