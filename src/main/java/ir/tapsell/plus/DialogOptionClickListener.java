/*
 * Click handler for the options of a chat menu dialog, where kind selects the action. The action
 * either deletes every row of TABLE_OMOMI through the chat's database and reloads the chat, or
 * starts another activity from the chat. Every branch cancels the dialog afterwards, whether or
 * not the action worked. Kinds 12 through 20 and the default repeat the actions of kinds 0 and 2
 * through 11, in the same order.
 */
package ir.tapsell.plus;

import allah.reza.portegal.ChatMenuClickListener;
import allah.reza.portegal._05_khandan1;
import allah.reza.portegal._05_khandan2;
import allah.reza.portegal._06_mahrom;
import allah.reza.portegal._08_modiran;
import allah.reza.portegal._09_karbaran;
import allah.reza.portegal._10_find;
import allah.reza.portegal._13_daemian;
import allah.reza.portegal.ahang;
import allah.reza.portegal.akhbar;
import allah.reza.portegal.poolaki.poolaki;
import allah.reza.portegal.xxx;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

/**
 * All three fields are final; holder supplies chat, which every branch uses as the Context and, in
 * the clearing branches, as the source of the database.
 */
public final class DialogOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatMenuClickListener holder;
    public final Dialog dialog;

    /**
     * Any kind outside 0 to 20, including negative values, falls to the default branch and opens
     * _10_find.
     */
    public DialogOptionClickListener(ChatMenuClickListener holder, Dialog dialog, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ChatMenuClickListener listener = this.holder;
                try {
                    // The delete has no WHERE clause and so removes all rows; reload runs only if
                    // execSQL did not throw, so the chat refreshes only after a successful delete.
                    listener.chat.database.execSQL("delete from TABLE_OMOMI");
                    listener.chat.reload();
                } catch (Exception e) {
                    Toast.makeText(listener.chat, "chat_17_1", Toast.LENGTH_LONG).show();
                }
                // The cancel sits outside the try, so the dialog closes on both success and
                // failure.
                this.dialog.cancel();
                return;
            }
            case 1: {
                ChatMenuClickListener listener = this.holder;
                // startActivity returns without waiting for the new screen, so the dialog is
                // cancelled right after the launch is requested.
                listener.chat.startActivity(new Intent(listener.chat, _05_khandan2.class));
                this.dialog.cancel();
                return;
            }
            case 2: {
                ChatMenuClickListener listener = this.holder;
                listener.chat.startActivity(new Intent(listener.chat, ahang.class));
                this.dialog.cancel();
                return;
            }
            case 3: {
                ChatMenuClickListener listener = this.holder;
                listener.chat.startActivity(new Intent(listener.chat, _05_khandan1.class));
                this.dialog.cancel();
                return;
            }
            case 4: {
                // SDK_INT above 25 means API 26 or newer: with 26 the xxx activity starts, and
                // with 25 or lower only the toast is shown.
                int sdkVersion = Build.VERSION.SDK_INT;
                ChatMenuClickListener listener = this.holder;
                if (sdkVersion > 25) {
                    listener.chat.startActivity(new Intent(listener.chat, xxx.class));
                } else {
                    // The toast text names Android 8 as the minimum, which is API 26, the first
                    // level that passes the check above.
                    Toast.makeText(listener.chat, "زدکوین فقط در اندروید 8 به بالا کار میکند!", Toast.LENGTH_LONG).show();
                }
                this.dialog.cancel();
                return;
            }
            case 5: {
                ChatMenuClickListener listener = this.holder;
                listener.chat.startActivity(new Intent(listener.chat, _08_modiran.class));
                this.dialog.cancel();
                return;
            }
            case 6: {
                ChatMenuClickListener listener = this.holder;
                listener.chat.startActivity(new Intent(listener.chat, _06_mahrom.class));
                this.dialog.cancel();
                return;
            }
            case 7: {
                ChatMenuClickListener listener = this.holder;
                // The same pattern as the branches around it: start the target activity from the
                // chat, then cancel the dialog.
                listener.chat.startActivity(new Intent(listener.chat, poolaki.class));
                this.dialog.cancel();
                return;
            }
            case 8: {
                ChatMenuClickListener listener = this.holder;
                listener.chat.startActivity(new Intent(listener.chat, akhbar.class));
                this.dialog.cancel();
                return;
            }
            case 9: {
                ChatMenuClickListener listener = this.holder;
                listener.chat.startActivity(new Intent(listener.chat, _13_daemian.class));
                this.dialog.cancel();
                return;
            }
            case 10: {
                ChatMenuClickListener listener = this.holder;
                listener.chat.startActivity(new Intent(listener.chat, _09_karbaran.class));
                this.dialog.cancel();
                return;
            }
            case 11: {
                ChatMenuClickListener listener = this.holder;
                listener.chat.startActivity(new Intent(listener.chat, _10_find.class));
                this.dialog.cancel();
                return;
            }
            case 12: {
                ChatMenuClickListener listener = this.holder;
                try {
                    // The same delete and reload as kind 0; only the text of the failure toast
                    // differs.
                    listener.chat.database.execSQL("delete from TABLE_OMOMI");
                    listener.chat.reload();
                } catch (Exception e) {
                    Toast.makeText(listener.chat, "chat_17_9", Toast.LENGTH_LONG).show();
                }
                this.dialog.cancel();
                return;
            }
            case 13: {
                ChatMenuClickListener listener = this.holder;
                listener.chat.startActivity(new Intent(listener.chat, ahang.class));
                this.dialog.cancel();
                return;
            }
            case 14: {
                // The same API 26 gate as kind 4, with the same toast on older devices.
                int sdkVersion = Build.VERSION.SDK_INT;
                ChatMenuClickListener listener = this.holder;
                if (sdkVersion > 25) {
                    listener.chat.startActivity(new Intent(listener.chat, xxx.class));
                } else {
                    Toast.makeText(listener.chat, "زدکوین فقط در اندروید 8 به بالا کار میکند!", Toast.LENGTH_LONG).show();
                }
                this.dialog.cancel();
                return;
            }
            case 15: {
                ChatMenuClickListener listener = this.holder;
                listener.chat.startActivity(new Intent(listener.chat, _08_modiran.class));
                this.dialog.cancel();
                return;
            }
            case 16: {
                ChatMenuClickListener listener = this.holder;
                listener.chat.startActivity(new Intent(listener.chat, _06_mahrom.class));
                this.dialog.cancel();
                return;
            }
            case 17: {
                ChatMenuClickListener listener = this.holder;
                listener.chat.startActivity(new Intent(listener.chat, poolaki.class));
                this.dialog.cancel();
                return;
            }
            case 18: {
                ChatMenuClickListener listener = this.holder;
                listener.chat.startActivity(new Intent(listener.chat, akhbar.class));
                this.dialog.cancel();
                return;
            }
            case 19: {
                ChatMenuClickListener listener = this.holder;
                listener.chat.startActivity(new Intent(listener.chat, _13_daemian.class));
                this.dialog.cancel();
                return;
            }
            case 20: {
                ChatMenuClickListener listener = this.holder;
                listener.chat.startActivity(new Intent(listener.chat, _09_karbaran.class));
                this.dialog.cancel();
                return;
            }
            // The default branch covers kind 21 and every value not matched above, and opens the
            // same activity as kind 11.
            default: {
                ChatMenuClickListener listener = this.holder;
                listener.chat.startActivity(new Intent(listener.chat, _10_find.class));
                this.dialog.cancel();
                return;
            }
        }
    }
}
