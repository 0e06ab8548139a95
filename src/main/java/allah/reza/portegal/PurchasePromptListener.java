package allah.reza.portegal;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.DialogCancelListener;
import ir.tapsell.plus.DialogActionListener;

/**
 * A "buy it from the store" prompt for any screen: its store button (DialogActionListener 0)
 * opens poolaki, the other button only dismisses it.
 */
public final class PurchasePromptListener implements View.OnClickListener {
    public final Activity activity;

    public PurchasePromptListener(Activity activity) {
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
            t1.setText("کاربر گرامی!");
            t2.setText("برای استفاده از این قابلیت، ابتدا باید آن را از «فروشگاه پرتقال» خریداری نمایید!");
            b1.setText("فروشگاه");
            b2.setText("فعلا نه");
            b1.setBackgroundResource(R.drawable.z_green);
            b2.setBackgroundResource(R.drawable.z_red);
            b1.setOnClickListener(new DialogActionListener(this, d, 0));
            b2.setOnClickListener(new DialogCancelListener(d, 0));
            d.show();
        } catch (Exception e) {
            Toast.makeText(this.activity, "chat_22", Toast.LENGTH_LONG).show();
        }
    }
}
