package ir.tapsell.plus;

import allah.reza.portegal._03_inbox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Local receiver of the inbox (kind 2) for the "CLICK_BUTTON" broadcast that is sent when new
 * private messages arrive: it reloads the inbox, as MessageSoundReceiver does for _04_pm.
 */
public final class InboxRefreshReceiver extends BroadcastReceiver {
    public final int kind;
    public final _03_inbox activity;

    public InboxRefreshReceiver(_03_inbox activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.activity.reloadInbox();
    }
}
