/*
 * Handles a request to report a message in the PmAdapter list. On the admin device, where deviceId
 * equals adminId, it forwards to textView's own click. Otherwise it shows a yes/no confirmation
 * dialog. The confirm button passes this listener, with its host and textView, to
 * DialogActionListener code 14.
 */
package allah.reza.portegal;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.DialogCancelListener;
import ir.tapsell.plus.DialogActionListener;

public final class ReportClickListener implements View.OnClickListener {
    public final PmAdapter host;
    public final TextView textView;

    public ReportClickListener(PmAdapter pmAdapter, TextView textView) {
        this.host = pmAdapter;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        PmAdapter adapter = host;

        // The activity is reached through the adapter, which holds it.
        _04_pm dialogActivity = adapter.activity;
        // When deviceId equals adminId, the report dialog is skipped and textView's own click
        // handler runs instead.
        if (dialogActivity.deviceId.equals(dialogActivity.adminId)) {
            // callOnClick runs textView's attached OnClickListener directly. If no listener is
            // attached, it does nothing.
            textView.callOnClick();
        } else {
            try {
                Dialog d = new Dialog(dialogActivity);
                d.setContentView(R.layout.dialog_yes_no);
                TextView ok = d.findViewById(R.id.tv1);
                TextView ok2 = d.findViewById(R.id.tv2);
                Button ok3 = d.findViewById(R.id.b1);
                Button ok4 = d.findViewById(R.id.b2);
                ok.setText("گزارش تخلف");
                ok2.setText("آیا مطمئن هستید که می\u200cخواهید این پیام را گزارش دهید؟");
                ok3.setText("گزارش");
                ok4.setText("انصراف");
                ok3.setBackgroundResource(R.drawable.z_green);
                ok4.setBackgroundResource(R.drawable.z_red);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 0);
                // DialogActionListener code 14 runs the report action and DialogCancelListener code
                // 13 closes the dialog; both must match the cases in those classes.
                ok3.setOnClickListener(new DialogActionListener(this, d, 14));
                ok4.setOnClickListener(new DialogCancelListener(d, 13));
                d.show();
            } catch (Exception e) {
                // Failures while building the dialog, such as missing views in the layout, show a
                // "PM-3" toast instead.
                Toast.makeText(dialogActivity, "PM-3", Toast.LENGTH_LONG).show();
            }
        }
    }
}
