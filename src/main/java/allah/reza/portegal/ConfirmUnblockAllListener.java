package allah.reza.portegal;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.DialogActionListener;
import ir.tapsell.plus.DialogCancelListener;

/**
 * "Release all" of the _06_mahrom menu: closes the menu and asks for confirmation; yes goes to
 * DialogActionListener 18, which posts ParamsRequest2 mode 3 to menu.activity.emptyUrl.
 */
public final class ConfirmUnblockAllListener implements View.OnClickListener {
    public final MahromMenuClickListener menu;
    public final Dialog menuDialog;

    public ConfirmUnblockAllListener(MahromMenuClickListener menu, Dialog menuDialog) {
        this.menu = menu;
        this.menuDialog = menuDialog;
    }

    @Override
    public final void onClick(View v) {
        _06_mahrom activity = this.menu.activity;
        this.menuDialog.cancel();
        try {
            Dialog d = new Dialog(activity);
            d.setContentView(R.layout.dialog_yes_no);
            TextView t1 = (TextView) d.findViewById(R.id.tv1);
            TextView t2 = (TextView) d.findViewById(R.id.tv2);
            Button b1 = (Button) d.findViewById(R.id.b1);
            Button b2 = (Button) d.findViewById(R.id.b2);
            t1.setText("آزاد کردن همه");
            t2.setText("آیا میخواهید همه محروم شدگان آزاد شوند؟");
            b1.setText("بله");
            b2.setText("خیر");
            b1.setBackgroundResource(R.drawable.z_green);
            b2.setBackgroundResource(R.drawable.z_red);
            b1.setOnClickListener(new DialogActionListener(this, d, 18));
            b2.setOnClickListener(new DialogCancelListener(d, 17));
            d.show();
        } catch (Exception e) {
            Toast.makeText(activity, "chat_22", Toast.LENGTH_LONG).show();
        }
    }
}
