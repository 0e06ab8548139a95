package allah.reza.portegal;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.DialogCancelListener;

/**
 * Options menu of _06_mahrom (bmenu, shown to the chat owner): its only action, "release all",
 * goes to ConfirmUnblockAllListener, which asks again before emptyUrl is posted.
 */
public final class MahromMenuClickListener implements View.OnClickListener {
    public final _06_mahrom activity;

    public MahromMenuClickListener(_06_mahrom activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            Dialog dialog = new Dialog(this.activity);
            dialog.setContentView(R.layout.dialog_yes_no);
            TextView titleView = (TextView) dialog.findViewById(R.id.tv1);
            TextView messageView = (TextView) dialog.findViewById(R.id.tv2);
            Button allButton = (Button) dialog.findViewById(R.id.b1);
            Button closeButton = (Button) dialog.findViewById(R.id.b2);
            titleView.setText("منو");
            messageView.setText("محروم شدگان");
            allButton.setText("آزاد کردن همه");
            closeButton.setText("بستن");
            allButton.setBackgroundResource(R.drawable.z_green);
            closeButton.setBackgroundResource(R.drawable.z_red);
            allButton.setOnClickListener(new ConfirmUnblockAllListener(this, dialog));
            closeButton.setOnClickListener(new DialogCancelListener(dialog, 14));
            dialog.show();
        } catch (Exception e) {
            Toast.makeText(this.activity, "chat_22", Toast.LENGTH_LONG).show();
        }
    }
}
