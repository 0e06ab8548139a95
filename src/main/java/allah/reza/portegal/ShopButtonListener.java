/*
 * Handles a tap by opening the zirabian screen when the owner's pm.G2 value is "1". Otherwise it
 * shows a yes/no dialog telling the user that the online-users list must first be bought in the
 * shop. In both cases the dialog passed in at construction is cancelled at the end of the click.
 */
package allah.reza.portegal;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.DialogCancelListener;
import ir.tapsell.plus.DialogActionListener;

public final class ShopButtonListener implements View.OnClickListener {

    public final PmMenuClickListener owner;

    public final Dialog dialog;

    public ShopButtonListener(PmMenuClickListener mb, Dialog dialog) {

        this.owner = mb;
        this.dialog = dialog;
    }

    public final void onClick(View view) {

        // owner.pm.G2 must be non-null, because equals is called on it; anything other than
        // exactly "1" falls through to the purchase prompt.
        if (owner.pm.G2.equals("1")) {
            owner.pm.startActivity(new Intent(owner.pm, zirabian.class));

        } else {

            try {
                final Dialog dd = new Dialog(owner.pm);
                dd.setContentView(R.layout.dialog_yes_no);
                TextView tv1 = dd.findViewById(R.id.tv1);
                TextView tv2 = dd.findViewById(R.id.tv2);
                Button k1 = dd.findViewById(R.id.b1);
                Button n1 = dd.findViewById(R.id.b2);
                tv1.setText("کاربر گرامی!");
                tv2.setText("برای مشاهده لیست افراد آنلاین، ابتدا باید این قابلیت را «فروشگاه پرتقال» خریداری نمایید!");
                k1.setText("فروشگاه");
                n1.setText("فعلا نه");
                k1.setBackgroundResource(R.drawable.z_green);
                n1.setBackgroundResource(R.drawable.z_red);
                // The shop button's listener receives this listener and the new dialog; the cancel
                // button's listener receives only the dialog.
                k1.setOnClickListener(new DialogActionListener(this, dd, 12));
                n1.setOnClickListener(new DialogCancelListener(dd, 11));
                dd.show();

            } catch (Exception e) {
                // If building or showing the prompt throws, a long toast replaces it and execution
                // still reaches the cancel below.
                Toast.makeText(owner.pm, "chat_22", Toast.LENGTH_LONG).show();
            }
        }
        // Runs after either branch, so the originating dialog closes whether the user went to
        // zirabian or got the prompt.
        dialog.cancel();
    }

}
