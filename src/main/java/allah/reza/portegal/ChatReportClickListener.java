/*
 * Asks the user to confirm reporting a chat message. It fills the dialog_yes_no layout with fixed
 * title, question and button texts and gives the buttons green and red backgrounds. Confirm is
 * wired to DialogActionListener and cancel to DialogCancelListener, both with mode 6. Any failure
 * while building the dialog ends in a toast instead of an error.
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

/**
 * Opens a yes/no confirmation dialog before a message is reported. The DialogActionListener on
 * confirm does the report, and cancel only dismisses.
 */
public final class ChatReportClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;

    public ChatReportClickListener(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The adapter's activity is the dialog's context, so the adapter must belong to a live
            // activity when the click arrives.
            final Dialog dialog = new Dialog(this.adapter.activity);
            dialog.setContentView(R.layout.dialog_yes_no);
            TextView titleView = (TextView) dialog.findViewById(R.id.tv1);
            final TextView messageView = (TextView) dialog.findViewById(R.id.tv2);
            Button confirmButton = (Button) dialog.findViewById(R.id.b1);
            Button cancelButton = (Button) dialog.findViewById(R.id.b2);
            titleView.setText("\u06af\u0632\u0627\u0631\u0634 \u062a\u062e\u0644\u0641");
            messageView.setText("\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f \u06a9\u0647 \u0645\u06cc\u200c\u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u06cc\u0646 \u067e\u06cc\u0627\u0645 \u0631\u0627 \u06af\u0632\u0627\u0631\u0634 \u062f\u0647\u06cc\u062f\u061f");
            confirmButton.setText("\u06af\u0632\u0627\u0631\u0634");
            cancelButton.setText("\u0627\u0646\u0635\u0631\u0627\u0641");
            confirmButton.setBackgroundResource(R.drawable.z_green);
            cancelButton.setBackgroundResource(R.drawable.z_red);
            new LinearLayout.LayoutParams(0, 0);
            // Both listeners receive the same dialog instance, their only link to the open dialog;
            // the confirm listener also gets this object and, through it, the adapter.
            confirmButton.setOnClickListener(new DialogActionListener(this, dialog, 6));
            cancelButton.setOnClickListener(new DialogCancelListener(dialog, 6));
            // Nothing is shown until both listeners are attached, so a tap can never reach a
            // button without its handler.
            dialog.show();
        } catch (Exception e) {
            // The toast text is a fixed tag, not a user message; it marks which step failed.
            Toast.makeText(this.adapter.activity, "chat_gozaresh", Toast.LENGTH_LONG).show();
        }
    }
}
