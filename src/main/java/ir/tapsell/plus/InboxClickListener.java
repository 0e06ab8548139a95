package ir.tapsell.plus;

import allah.reza.portegal._03_inbox;
import allah.reza.portegal._06_mahrom;
import allah.reza.portegal._10_find;
import allah.reza.portegal.__03_block;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Buttons of the inbox: 0 (bshot) opens the shot users list _06_mahrom, 1 (bblocki) the block
 * list __03_block, 2 (bsearch) the user search _10_find, 3 (bdel) deletes this account's
 * conversations and reloads the inbox.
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
                // Only the rows reloadInbox lists (s4 = accountKey) are deleted.
                try {
                    activity.database.execSQL("DELETE FROM TABLE_INBOX WHERE s4 = ? ", new Object[]{String.valueOf(activity.accountKey)});
                    activity.reloadInbox();
                } catch (Exception e) {
                    Toast.makeText(activity, "inbox_15", Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}
