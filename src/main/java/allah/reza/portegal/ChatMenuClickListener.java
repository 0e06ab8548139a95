/*
 * Opens the chat's options menu as a Dialog and chooses between two layouts by whether
 * chat.headerTitle equals chat.footerText. Each branch loads font f5 into chat.fontRegular and
 * applies it to every looked-up button. Each button then gets a listener that holds this listener
 * and the dialog, so the handler can reach the chat through the chat field and cancel the menu.
 * The b0 button gets a purchase-related listener of its own, and the other buttons share
 * DialogOptionClickListener, told apart by the int code. Any failure while building either menu
 * shows a toast with the "chat_84" tag.
 */
package allah.reza.portegal;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import ir.tapsell.plus.DialogOptionClickListener;

public final class ChatMenuClickListener implements View.OnClickListener {
    /**
     * This is the screen that owns the menu; listeners created here read it through this field.
     */
    public final _02_chat chat;

    public ChatMenuClickListener(_02_chat chat) {
        this.chat = chat;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // equals is called on headerTitle, so it must not be null. When it matches, the
        // dialog_menu_chat_m layout with 13 buttons is used; otherwise dialog_menu_chat with 11
        // buttons.
        if (this.chat.headerTitle.equals(this.chat.footerText)) {
            try {
                Dialog d2 = new Dialog(this.chat);
                d2.setContentView(R.layout.dialog_menu_chat_m);
                // Ids are looked up inside the dialog's own view. If the layout lacks one,
                // findViewById returns null, setTypeface throws, and the catch shows the toast, so
                // the menu never appears.
                Button bd2 = (Button) d2.findViewById(R.id.bghava);
                Button bd1 = (Button) d2.findViewById(R.id.b0);
                Button bd = (Button) d2.findViewById(R.id.b1);
                Button bd0 = (Button) d2.findViewById(R.id.b2);
                Button bd6 = (Button) d2.findViewById(R.id.b3);
                Button bd7 = (Button) d2.findViewById(R.id.b4);
                Button bd8 = (Button) d2.findViewById(R.id.b5);
                Button bd9 = (Button) d2.findViewById(R.id.b6);
                Button bd10 = (Button) d2.findViewById(R.id.b7);
                Button bd11 = (Button) d2.findViewById(R.id.b8);
                Button bd12 = (Button) d2.findViewById(R.id.b9);
                Button bd13 = (Button) d2.findViewById(R.id.b10);
                Button bd18 = (Button) d2.findViewById(R.id.bnazar);
                // The font is loaded again on every menu open and stored on the chat, replacing
                // any earlier value.
                this.chat.fontRegular = Typeface.createFromAsset(this.chat.getAssets(), "Fonts/f5.ttf");
                bd1.setTypeface(this.chat.fontRegular);
                bd.setTypeface(this.chat.fontRegular);
                bd0.setTypeface(this.chat.fontRegular);
                bd6.setTypeface(this.chat.fontRegular);
                bd7.setTypeface(this.chat.fontRegular);
                bd8.setTypeface(this.chat.fontRegular);
                bd9.setTypeface(this.chat.fontRegular);
                bd2.setTypeface(this.chat.fontRegular);
                bd10.setTypeface(this.chat.fontRegular);
                bd11.setTypeface(this.chat.fontRegular);
                bd12.setTypeface(this.chat.fontRegular);
                bd13.setTypeface(this.chat.fontRegular);
                bd18.setTypeface(this.chat.fontRegular);
                // b0 does not go through the code table; BuyPromptClickListener checks
                // chat.lastAction itself.
                bd1.setOnClickListener(new BuyPromptClickListener(this, d2));
                // DialogOptionClickListener codes 14 to 21 and 0 to 3 belong to this layout, and 4
                // to 13 to the other; each code picks the action, so reuse across buttons changes
                // behavior.
                bd2.setOnClickListener(new DialogOptionClickListener(this, d2, 14));
                bd.setOnClickListener(new DialogOptionClickListener(this, d2, 15));
                bd0.setOnClickListener(new DialogOptionClickListener(this, d2, 16));
                bd6.setOnClickListener(new DialogOptionClickListener(this, d2, 17));
                bd7.setOnClickListener(new DialogOptionClickListener(this, d2, 18));
                bd8.setOnClickListener(new DialogOptionClickListener(this, d2, 19));
                bd9.setOnClickListener(new DialogOptionClickListener(this, d2, 20));
                bd10.setOnClickListener(new DialogOptionClickListener(this, d2, 21));
                bd11.setOnClickListener(new DialogOptionClickListener(this, d2, 0));
                // Codes do not follow button order here: b8 gets 0, bnazar gets 1, b9 gets 2 and
                // b10 gets 3.
                bd18.setOnClickListener(new DialogOptionClickListener(this, d2, 1));
                bd12.setOnClickListener(new DialogOptionClickListener(this, d2, 2));
                bd13.setOnClickListener(new DialogOptionClickListener(this, d2, 3));
                // The dialog is shown only after every listener is attached.
                d2.show();
            } catch (Exception e) {
                Toast.makeText(this.chat, "chat_84", Toast.LENGTH_LONG).show();
            }
        } else {
            try {
                Dialog d = new Dialog(this.chat);
                // This layout has no bnazar button and only b0 to b9.
                d.setContentView(R.layout.dialog_menu_chat);
                Button bd3 = (Button) d.findViewById(R.id.bghava);
                Button bd4 = (Button) d.findViewById(R.id.b0);
                Button bd5 = (Button) d.findViewById(R.id.b1);
                Button bd14 = (Button) d.findViewById(R.id.b2);
                Button bd15 = (Button) d.findViewById(R.id.b3);
                Button bd16 = (Button) d.findViewById(R.id.b4);
                Button bd17 = (Button) d.findViewById(R.id.b5);
                Button bd19 = (Button) d.findViewById(R.id.b6);
                Button bd20 = (Button) d.findViewById(R.id.b7);
                Button bd21 = (Button) d.findViewById(R.id.b8);
                Button bd22 = (Button) d.findViewById(R.id.b9);
                // The font is reloaded and stored on the chat exactly as in the other branch.
                this.chat.fontRegular = Typeface.createFromAsset(this.chat.getAssets(), "Fonts/f5.ttf");
                bd4.setTypeface(this.chat.fontRegular);
                bd5.setTypeface(this.chat.fontRegular);
                bd14.setTypeface(this.chat.fontRegular);
                bd15.setTypeface(this.chat.fontRegular);
                bd16.setTypeface(this.chat.fontRegular);
                bd17.setTypeface(this.chat.fontRegular);
                bd19.setTypeface(this.chat.fontRegular);
                bd3.setTypeface(this.chat.fontRegular);
                bd20.setTypeface(this.chat.fontRegular);
                bd21.setTypeface(this.chat.fontRegular);
                bd22.setTypeface(this.chat.fontRegular);
                // In this layout b0 uses PurchaseDialogClickListener instead of
                // BuyPromptClickListener.
                bd4.setOnClickListener(new PurchaseDialogClickListener(this, d));
                // Codes here run in button order: bghava gets 4, b1 gets 5, and so on up to b9
                // with 13.
                bd3.setOnClickListener(new DialogOptionClickListener(this, d, 4));
                bd5.setOnClickListener(new DialogOptionClickListener(this, d, 5));
                bd14.setOnClickListener(new DialogOptionClickListener(this, d, 6));
                bd15.setOnClickListener(new DialogOptionClickListener(this, d, 7));
                bd16.setOnClickListener(new DialogOptionClickListener(this, d, 8));
                bd17.setOnClickListener(new DialogOptionClickListener(this, d, 9));
                bd19.setOnClickListener(new DialogOptionClickListener(this, d, 10));
                bd20.setOnClickListener(new DialogOptionClickListener(this, d, 11));
                bd21.setOnClickListener(new DialogOptionClickListener(this, d, 12));
                bd22.setOnClickListener(new DialogOptionClickListener(this, d, 13));
                d.show();
            } catch (Exception e2) {
                // Both branches use the same "chat_84" tag, so the toast does not tell which
                // layout failed.
                Toast.makeText(this.chat, "chat_84", Toast.LENGTH_LONG).show();
            }
        }
    }
}
