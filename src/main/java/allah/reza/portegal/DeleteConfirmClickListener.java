/*
 * Shows a yes/no dialog asking whether to delete the inbox conversation at a given row. The row
 * index and adapter are kept on this listener, so the "yes" handler can reach them. The "no"
 * handler only needs the dialog. Dialog setup and the clicks happen on the inbox activity's
 * context.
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

public final class DeleteConfirmClickListener implements View.OnClickListener {

	public final int position;
	public final InboxAdapter adapter;

    public DeleteConfirmClickListener(InboxAdapter inboxAdapter, int i) {
		this.position = i;
		this.adapter = inboxAdapter;
    }

	@Override // android.view.View.OnClickListener
    public final void onClick(View view) {
		InboxAdapter inboxAdapter = this.adapter;
		try {
			Dialog dialog = new Dialog(inboxAdapter.activity);
			dialog.setContentView(R.layout.dialog_yes_no);
			final TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
			final TextView tv2 = (TextView) dialog.findViewById(R.id.tv2);
			final Button b1 = (Button) dialog.findViewById(R.id.b1);
			final Button b2 = (Button) dialog.findViewById(R.id.b2);
			// The Persian labels read "Delete conversation", "Should this conversation be
			// deleted?", "Yes" and "No".
			tv1.setText("حذف گفتگو");
			tv2.setText("این گفتگو حذف شود؟");
			b1.setText("بله");
			b2.setText("خیر");
			b1.setBackgroundResource(R.drawable.z_green);
			b2.setBackgroundResource(R.drawable.z_red);
			new LinearLayout.LayoutParams(0, 0);
			// Only the "yes" button gets this listener, which carries the row position and
			// adapter, together with the dialog. The cancel listener on "no" receives just the
			// dialog.
			DialogActionListener button = new DialogActionListener(this, dialog, 8);
			b1.setOnClickListener(button);
            DialogCancelListener dialog2 = new DialogCancelListener(dialog, 8);
			b2.setOnClickListener(dialog2);
			dialog.show();
		} catch (Exception unused) {
			// Any exception while building the dialog shows a toast with a short code and no
			// dialog, for example when a view id is missing from the layout and a cast or setText
			// fails.
			Toast.makeText(inboxAdapter.activity, "chat_22", Toast.LENGTH_LONG).show();
		}
    }
}
