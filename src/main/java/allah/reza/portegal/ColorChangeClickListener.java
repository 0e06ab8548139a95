/*
 * Asks the user to confirm a colour choice for their public message on the __14_Rang_Saz screen.
 * Each click builds a yes/no dialog, sets its fonts and Persian texts, and wires the green confirm
 * button to DialogActionListener with code 22 and the red cancel button to DialogCancelListener
 * with code 18. The confirm listener receives this listener, which gives it access to the activity
 * field. If building the dialog throws, a toast with the "chat_22" tag is shown instead.
 */
package allah.reza.portegal;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.DialogCancelListener;
import ir.tapsell.plus.DialogActionListener;

public final class ColorChangeClickListener implements View.OnClickListener {
    /**
     * This is the screen the dialog is built on; assets and context come from it.
     */
    public final __14_Rang_Saz activity;

    public ColorChangeClickListener(__14_Rang_Saz activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            Dialog d = new Dialog(this.activity);
            d.setContentView(R.layout.dialog_yes_no);
            TextView t1 = (TextView) d.findViewById(R.id.tv1);
            TextView t2 = (TextView) d.findViewById(R.id.tv2);
            Button b1 = (Button) d.findViewById(R.id.b1);
            Button b2 = (Button) d.findViewById(R.id.b2);
            // Both fonts are loaded from assets on every click: f1 is used for the title and
            // buttons, f5 for the question text.
            Typeface font1 = Typeface.createFromAsset(this.activity.getAssets(), "Fonts/f1.ttf");
            Typeface font5 = Typeface.createFromAsset(this.activity.getAssets(), "Fonts/f5.ttf");
            b1.setTypeface(font1);
            b2.setTypeface(font1);
            t2.setTypeface(font5);
            t1.setTypeface(font1);
            t1.setText("تغییر رنگ پیام عمومی");
            t2.setText("آیا میخواهید این رنگ را برای «پیام عمومی» خود انتخاب کنید؟");
            b1.setText("بله");
            b2.setText("انصراف");
            b1.setBackgroundResource(R.drawable.z_green);
            b2.setBackgroundResource(R.drawable.z_red);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
            // The confirm and cancel actions are selected by the int passed to DialogActionListener
            // and DialogCancelListener, so these codes must match their handlers.
            b1.setOnClickListener(new DialogActionListener(this, d, 22));
            b2.setOnClickListener(new DialogCancelListener(d, 18));
            // The dialog is shown only after both buttons have listeners.
            d.show();
        } catch (Exception e) {
            // Missing views or font files land here, so the user sees the tag instead of the
            // dialog.
            Toast.makeText(this.activity, "chat_22", Toast.LENGTH_LONG).show();
        }
    }
}
