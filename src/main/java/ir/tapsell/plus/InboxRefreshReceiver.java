package ir.tapsell.plus;

import allah.reza.portegal._03_inbox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Local receiver of the inbox (kind 2) for the "CLICK_BUTTON" broadcast that is sent when new
 * private messages arrive: it fetches them as the inbox does when it opens. The reply stores them
 * and reloads the inbox, whose "PM_REF" broadcast lets an open _04_pm show them.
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
        ResponseDispatcher dispatcher = new ResponseDispatcher(this.activity, 5);
        // Only a reply with messages reloads the inbox (and sounds in _04_pm): the server hands
        // each message out once, so the polls that report it again before it was fetched get [].
        this.activity.requestHandler.add(new ServerRequest(this.activity, this.activity.inboxUrl, reply -> {
            if (!"[]".equals(reply.trim())) {
                dispatcher.onResponse(reply);
            }
        }, new ErrorReporter(25), 0));
    }
}
