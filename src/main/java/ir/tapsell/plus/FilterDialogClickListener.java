/*
 * Handles a click on one adapter row, with mode choosing the action. Modes 1 and 2 copy a field of
 * that row to the clipboard. Mode 0 and every other mode first copy row fields into the owning
 * activity's shared fields, then may open a yes/no dialog whose buttons are handled by
 * DialogButtonListener and DialogCancelListener. Every branch reads the activity's arrays at
 * position.
 */
package ir.tapsell.plus;

import allah.reza.portegal.MahromAdapter;
import allah.reza.portegal.R;
import allah.reza.portegal._06_mahrom;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public final class FilterDialogClickListener implements View.OnClickListener {
    /**
     * 0 opens the filter dialog, 1 copies the rowKeys entry, 2 copies the titleLabels entry, and
     * any other value opens the release dialog.
     */
    public final int mode;
    public final MahromAdapter owner;
    /**
     * Index into the activity's parallel arrays; an out-of-range value throws before any try block
     * is reached.
     */
    public final int position;
    public FilterDialogClickListener(MahromAdapter mahromAdapter, int i, int mode) {
        this.mode = mode;
        this.owner = mahromAdapter;
        this.position = i;
    }
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MahromAdapter mahromAdapter = this.owner;
                _06_mahrom relativesActivity = mahromAdapter.activity;
                // These fields are written before the check below, so they hold the clicked row's
                // values even when no dialog opens.
                relativesActivity.searchText = String.valueOf(relativesActivity.subtitleLabels[this.position]);
                _06_mahrom relativesActivity2 = mahromAdapter.activity;
                relativesActivity2.sortText = relativesActivity2.entryNames[this.position];
                // The dialog opens only when androidId equals serverAddress; otherwise the click
                // changes only the two fields. A null androidId throws here.
                if (relativesActivity2.androidId.equals(relativesActivity2.serverAddress)) {
                    // Any exception while building or showing the dialog is caught and reported
                    // with a long toast instead.
                    try {
                        Dialog dialog = new Dialog(relativesActivity2);
                        dialog.setContentView(R.layout.dialog_yes_no);
                        TextView titleView = (TextView) dialog.findViewById(R.id.tv1);
                        TextView messageView = (TextView) dialog.findViewById(R.id.tv2);
                        Button yesButton = (Button) dialog.findViewById(R.id.b1);
                        Button noButton = (Button) dialog.findViewById(R.id.b2);
                        titleView.setText(relativesActivity2.sortText);
                        // The message asks whether the name should be filtered; the buttons read
                        // yes and no.
                        messageView.setText("آیا میخواهید اسم فیلتر شود؟");
                        yesButton.setText("بله");
                        noButton.setText("خیر");
                        yesButton.setBackgroundResource(R.drawable.z_green);
                        noButton.setBackgroundResource(R.drawable.z_red);
                        new LinearLayout.LayoutParams(0, 0);
                        // Yes passes mode 0 to DialogButtonListener and no passes 15 to
                        // DialogCancelListener; the release dialog uses 1 and 16.
                        yesButton.setOnClickListener(new DialogButtonListener(relativesActivity2, dialog, 0));
                        noButton.setOnClickListener(new DialogCancelListener(dialog, 15));
                        dialog.show();
                    } catch (Exception e) {
                        Toast.makeText(relativesActivity2, "chat_22", Toast.LENGTH_LONG).show();
                    }
                }
                return;
            case 1:
                MahromAdapter mahromAdapter2 = this.owner;
                ((ClipboardManager) mahromAdapter2.activity.getSystemService("clipboard")).setText(String.valueOf(mahromAdapter2.activity.rowKeys[this.position]));
                Toast.makeText(mahromAdapter2.activity.getBaseContext(), "کپی شد   " + mahromAdapter2.activity.rowKeys[this.position], Toast.LENGTH_SHORT).show();
                return;
            // Same as mode 1, but copies the titleLabels entry.
            case 2:
                MahromAdapter mahromAdapter3 = this.owner;
                ((ClipboardManager) mahromAdapter3.activity.getSystemService("clipboard")).setText(String.valueOf(mahromAdapter3.activity.titleLabels[this.position]));
                Toast.makeText(mahromAdapter3.activity.getBaseContext(), "کپی شد   " + mahromAdapter3.activity.titleLabels[this.position], Toast.LENGTH_SHORT).show();
                return;
            default:
                MahromAdapter mahromAdapter4 = this.owner;
                _06_mahrom relativesActivity3 = mahromAdapter4.activity;
                relativesActivity3.searchText = String.valueOf(relativesActivity3.subtitleLabels[this.position]);
                _06_mahrom relativesActivity4 = mahromAdapter4.activity;
                relativesActivity4.sortText = relativesActivity4.entryNames[this.position];
                // filterText takes the row's optionItems value and is used in the check below;
                // pageSize takes the row's titleLabels value as a string.
                relativesActivity4.filterText = relativesActivity4.optionItems[this.position];
                String str = relativesActivity4.groupNames[this.position];
                relativesActivity4.pageSize = String.valueOf(relativesActivity4.titleLabels[this.position]);
                // The single | evaluates both equals calls. The dialog opens when the row's
                // optionItems value equals androidId, or when androidId equals serverAddress; for
                // example, filterText "x" and androidId "x" open it even if serverAddress differs.
                if (relativesActivity4.filterText.equals(relativesActivity4.androidId) | relativesActivity4.androidId.equals(relativesActivity4.serverAddress)) {
                    try {
                        Dialog dialog = new Dialog(relativesActivity4);
                        dialog.setContentView(R.layout.dialog_yes_no);
                        TextView titleView = (TextView) dialog.findViewById(R.id.tv1);
                        TextView messageView = (TextView) dialog.findViewById(R.id.tv2);
                        Button yesButton = (Button) dialog.findViewById(R.id.b1);
                        Button noButton = (Button) dialog.findViewById(R.id.b2);
                        titleView.setText(relativesActivity4.sortText);
                        // The message asks whether this user should be released.
                        messageView.setText("این کاربر آزاد شود؟");
                        yesButton.setText("بله");
                        noButton.setText("خیر");
                        yesButton.setBackgroundResource(R.drawable.z_green);
                        noButton.setBackgroundResource(R.drawable.z_red);
                        new LinearLayout.LayoutParams(0, 0);
                        yesButton.setOnClickListener(new DialogButtonListener(relativesActivity4, dialog, 1));
                        noButton.setOnClickListener(new DialogCancelListener(dialog, 16));
                        dialog.show();
                    } catch (Exception e) {
                        Toast.makeText(relativesActivity4, "chat_22", Toast.LENGTH_LONG).show();
                    }
                    return;
                } else {
                    // Otherwise a long toast says that you can only release someone you shot out
                    // yourself.
                    Toast.makeText(relativesActivity4.getApplicationContext(), "شما فقط میتوانید کسی را آزاد کنید که خودتان شوت کرده باشید!", Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
