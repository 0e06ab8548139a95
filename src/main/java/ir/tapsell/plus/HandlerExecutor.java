/*
 * Runs each submitted task by posting it to the wrapped Handler, so tasks run later on that
 * handler's thread in posting order.
 */
package ir.tapsell.plus;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public HandlerExecutor(Handler handler) {

        this.handler = handler;
    }

    public final Handler handler;

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
