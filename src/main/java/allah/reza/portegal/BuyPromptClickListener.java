/*
 * Handles the first button of the chat menu. When chat.lastAction is "1" it opens the zirabian
 * screen. Otherwise it shows a yes/no dialog saying the online-users list must first be bought
 * from the store. That dialog's store button goes to DialogActionListener with code 2 and its
 * dismiss button to DialogCancelListener with code 3. In both branches the menu dialog passed in
 * is then cancelled.
 */
package allah.reza.portegal;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.DialogCancelListener;
import ir.tapsell.plus.DialogActionListener;

public final class BuyPromptClickListener implements View.OnClickListener {
    public final ChatMenuClickListener menuListener;
    public final Dialog dialog;

    public BuyPromptClickListener(ChatMenuClickListener menuListener, Dialog dialog) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // equals is called on chat.lastAction, so that field must not be null here.
        if (this.menuListener.chat.lastAction.equals("1")) {
            ChatMenuClickListener chatMenuClickListener = this.menuListener;
            chatMenuClickListener.chat.startActivity(new Intent(this.menuListener.chat, zirabian.class));
        } else {
            try {
                Dialog d2 = new Dialog(this.menuListener.chat);
                d2.setContentView(R.layout.dialog_yes_no);
                TextView t1 = (TextView) d2.findViewById(R.id.tv1);
                TextView t2 = (TextView) d2.findViewById(R.id.tv2);
                Button b1 = (Button) d2.findViewById(R.id.b1);
                Button b2 = (Button) d2.findViewById(R.id.b2);
                t1.setText("کاربر گرامی!");
                t2.setText("برای مشاهده لیست افراد آنلاین، ابتدا باید این قابلیت را از «فروشگاه پرتقال» خریداری نمایید!");
                b1.setText("فروشگاه");
                b2.setText("فعلا نه");
                b1.setBackgroundResource(R.drawable.z_green);
                b2.setBackgroundResource(R.drawable.z_red);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
                // The store button's listener holds this listener, so it can reach the chat
                // through menuListener.chat.
                b1.setOnClickListener(new DialogActionListener(this, d2, 2));
                b2.setOnClickListener(new DialogCancelListener(d2, 3));
                d2.show();
            } catch (Exception e) {
                // If building the dialog fails, a toast shows the "chat_22" tag and execution
                // still falls through to cancel the menu.
                Toast.makeText(this.menuListener.chat, "chat_22", Toast.LENGTH_LONG).show();
            }
        }
        // This runs on both branches and closes the menu dialog that created this listener.
        this.dialog.cancel();
    }
}
