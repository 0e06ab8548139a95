/*
 * Runnable whose action is chosen by kind, with owner and task typed to match. Kind 0 puts a
 * QueuedRequest into a CacheDispatcher's blocking queue. Kind 1 updates HardwareConfigState, marks
 * a FirstDrawTracker's state as drawn, unregisters its draw listener and clears its callbacks. Any
 * other kind drains a BoundedDispatcher's tasks on the current thread.
 */
package ir.tapsell.plus;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.util.Util;

public final class ErrorListener implements Runnable {
    public final int kind;
    public final Object owner;
    /**
     * Mutable because in the draining mode it holds the task about to run next.
     */
    public Object task;

    public ErrorListener(Object owner, Object task, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    ((CacheDispatcher) this.owner).queue.put((QueuedRequest) this.task);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that put cleared, so the thread still sees the
                    // interruption; the request is not queued.
                    Thread.currentThread().interrupt();
                }
                return;
            case 1: {
                HardwareConfigState state = HardwareConfigState.a();
                Util.a();
                state.d.set(true);
                ((FirstDrawTracker) this.owner).state.firstDrawDone = true;
                View view = ((FirstDrawTracker) this.owner).view;
                ViewTreeObserver.OnDrawListener listener = (ViewTreeObserver.OnDrawListener) this.task;
                // Removing the listener passed as task stops further draw callbacks from reaching
                // this tracker.
                view.getViewTreeObserver().removeOnDrawListener(listener);
                ((FirstDrawTracker) this.owner).state.callbacks.clear();
                return;
            }
            default: {
                int count = 0;
                BoundedDispatcher queue;
                TaskDispatcher dispatcher;
                // Runs queued tasks; after 16 in a row, yields to the dispatcher if it asks for it.
                while (true) {
                    try {
                        ((Runnable) this.task).run();
                    } catch (Throwable e) {
                        // A failing task is reported and the loop goes on with the next one.
                        AdIdUtils.handleException(EmptyContext.INSTANCE, e);
                    }
                    queue = (BoundedDispatcher) this.owner;
                    Runnable next = queue.nextTask();
                    // An empty queue ends the drain.
                    if (next == null) {
                        return;
                    }
                    this.task = next;
                    if (++count < 16) {
                        continue;
                    }
                    dispatcher = queue.dispatcher;
                    if (dispatcher.isDispatchNeeded()) {
                        break;
                    }
                }
                // The next task is already stored in task but has not run yet, so the
                // re-dispatched runnable starts with it.
                dispatcher.dispatch(queue, this);
                return;
            }
        }
    }
}
