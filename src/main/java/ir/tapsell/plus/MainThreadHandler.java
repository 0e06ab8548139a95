/*
 * Runs zero-argument actions on the given looper's thread. onValue wraps an action in a Message
 * and sends it. handleMessage checks that the message object is a function of arity 0 and invokes
 * it. onFinish does nothing.
 */
package ir.tapsell.plus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadHandler extends Handler implements ResultCallback {

    public MainThreadHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(message, "message");
        super.handleMessage(message);
        Object obj = message.obj;
        NoArgAction action = (NoArgAction) (!kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity(obj, 0) ? null : obj);
        // Both a non-function object and an action returning null count as corrupted, so actions
        // must return a non-null value.
        if (action == null || action.invoke() == null) {
            throw new IllegalArgumentException("Can't run on main thread: Message is corrupted!");
        }
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onValue(Object obj) {
        NoArgAction noArgAction = (NoArgAction) obj;
        Message obtain = Message.obtain();
        obtain.obj = noArgAction;
        sendMessage(obtain);
    }
}
