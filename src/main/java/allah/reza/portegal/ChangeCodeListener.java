package allah.reza.portegal;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.DialogActionListener;
import ir.tapsell.plus.DialogCancelListener;

/**
 * Admin button bid: asks before the user code typed in etid1 is changed to the one in etid2.
 * Yes runs DialogActionListener 19, which posts both codes to idka (ID_Change.php).
 */
public final class ChangeCodeListener implements View.OnClickListener {
    public final _10_find activity;

    public ChangeCodeListener(_10_find activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        _10_find activity = this.activity;
        try {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_yes_no);
            TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
            TextView tv2 = (TextView) dialog.findViewById(R.id.tv2);
            Button b1 = (Button) dialog.findViewById(R.id.b1);
            Button b2 = (Button) dialog.findViewById(R.id.b2);
            tv1.setText("تغییر کد کاربری");
            tv2.setText("کد " + activity.idn1.getText() + " به " + activity.idn2.getText() + " تغییر کند؟");
            b1.setText("بله");
            b2.setText("خیر");
            b1.setBackgroundResource(R.drawable.z_green);
            b2.setBackgroundResource(R.drawable.z_red);
            b1.setOnClickListener(new DialogActionListener(this, dialog, 19));
            b2.setOnClickListener(new DialogCancelListener(dialog, 19));
            dialog.show();
        } catch (Exception e) {
            Toast.makeText(activity, "chat_22", Toast.LENGTH_LONG).show();
        }
    }
}
