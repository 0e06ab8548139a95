/*
 * Handler callback that routes messages to its MessageDispatcher by message code.
 */
package ir.tapsell.plus;

import android.os.Handler;
import android.os.Message;

public final class MessageHandler implements Handler.Callback {
    public final MessageDispatcher owner;

    public MessageHandler(MessageDispatcher messageDispatcher) {
        this.owner = messageDispatcher;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        MessageDispatcher owner = this.owner;
        // Code 1 delivers a ready frame and reports the message as handled.
        if (what == 1) {
            owner.onFrameReady((FrameTarget) message.obj);
            return true;
        }
        // Code 2 clears the target from the request manager but still returns false, as unknown
        // codes do.
        if (what == 2) {
            FrameTarget target = (FrameTarget) message.obj;
            owner.requestManager.clear(target);
        }
        return false;
    }
}
