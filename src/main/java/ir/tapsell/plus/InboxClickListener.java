package ir.tapsell.plus;

import allah.reza.portegal._03_inbox;
import allah.reza.portegal._06_mahrom;
import allah.reza.portegal._10_find;
import allah.reza.portegal.__03_block;
import allah.reza.portegal.R;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Buttons of the inbox: 0 (bshot) opens the shot users list _06_mahrom, 1 (bblocki) the block
 * list __03_block, 2 (bsearch) the user search _10_find, 3 (bdel) asks, then deletes all
 * conversations (DialogActionListener 7) and reloads the inbox.
 */
public final class InboxClickListener implements View.OnClickListener {
    public final int action;
    public final _03_inbox activity;

    public InboxClickListener(_03_inbox activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        _03_inbox activity = this.activity;
        switch (this.action) {
            case 0:
                activity.startActivity(new Intent(activity, _06_mahrom.class));
                return;
            case 1:
                // searchIcon is bound to R.id.bblocki, the block list button.
                activity.startActivity(new Intent(activity, __03_block.class));
                return;
            case 2:
                // blockIcon is bound to R.id.bsearch, the search button.
                activity.startActivity(new Intent(activity, _10_find.class));
                return;
            case 3:
                // Asks first; yes runs DialogActionListener 7, which empties TABLE_INBOX and
                // TABLE_PM and reloads the inbox.
                try {
                    Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.dialog_yes_no);
                    TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
                    TextView tv2 = (TextView) dialog.findViewById(R.id.tv2);
                    Button b1 = (Button) dialog.findViewById(R.id.b1);
                    Button b2 = (Button) dialog.findViewById(R.id.b2);
                    tv1.setText("حذف همه گفتگوها");
                    tv2.setText("همه گفتگوها حذف شوند؟");
                    b1.setText("بله");
                    b2.setText("خیر");
                    b1.setBackgroundResource(R.drawable.z_green);
                    b2.setBackgroundResource(R.drawable.z_red);
                    b1.setOnClickListener(new DialogActionListener(activity, dialog, 7));
                    b2.setOnClickListener(new DialogCancelListener(dialog, 7));
                    dialog.show();
                } catch (Exception e) {
                    Toast.makeText(activity, "inbox_15", Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}
