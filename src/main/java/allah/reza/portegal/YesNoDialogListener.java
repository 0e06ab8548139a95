/*
 * Opens a two-choice dialog when its view is clicked. It fills the dialog_yes_no layout with texts
 * and green and red buttons for the _04_pm activity, then gives each button a ChoiceClickListener
 * that carries this listener, the dialog and a choice index. Any exception while the dialog is
 * built or shown becomes a toast with a short code instead.
 */
package allah.reza.portegal;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.ChoiceClickListener;

public final class YesNoDialogListener implements View.OnClickListener {
    public final _04_pm activity;

    public YesNoDialogListener(_04_pm activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        _04_pm activity = this.activity;
        try {
            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_yes_no);
            //text
            TextView dialogText1 = (TextView) dialog.findViewById(R.id.tv1);
            TextView dialogText2 = (TextView) dialog.findViewById(R.id.tv2);
            //button
            Button button1 = (Button) dialog.findViewById(R.id.b1);
            Button button2 = (Button) dialog.findViewById(R.id.b2);
            dialogText1.setText("ضد شوت دائمی");
            dialogText2.setText("یکی از گزینه ها را انتخاب کنید :");
            button1.setText("ضد شوت دائمی دادن");
            button2.setText("ضد شوت دائمی گرفتن");
            button1.setBackgroundResource(R.drawable.z_green);
            button2.setBackgroundResource(R.drawable.z_red);

            LinearLayout.LayoutParams par1 = new LinearLayout.LayoutParams(0, 0);

            // Index 0 marks the first (green) button and 1 the second (red); each
            // ChoiceClickListener is given the dialog so the choice handler has it at hand.
            button1.setOnClickListener(new ChoiceClickListener(this, dialog, 0));
            button2.setOnClickListener(new ChoiceClickListener(this, dialog, 1));

            dialog.show();
        } catch (Exception e) {
            Toast.makeText(activity, "PM-2", Toast.LENGTH_LONG).show();
        }
    }
}
