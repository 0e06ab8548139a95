/*
 * A Thread whose run behaviour depends on the constructor that built it. The Runnable constructor
 * sets kind 1, which sets the thread's Android priority to 9 and then runs the Runnable. The
 * String constructor sets kind 0, which repeatedly takes entries from
 * TimeoutScheduler.awaitTimeout and calls timedOut on each.
 */
package ir.tapsell.plus;

public final class PriorityThread extends Thread {
    public final int kind;

    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.kind = 1;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Watchdog loop: fires timed-out entries until the queue head is reached
                while (true) {
                    // An InterruptedException is swallowed and the wait starts again, so
                    // interrupting does not stop this thread.
                    try {
                        while (true) {
                            TimeoutEntry v;
                            // Waiting and the head check run under the TimeoutEntry class lock;
                            // timedOut runs after the lock is released, so a slow callback does
                            // not hold it.
                            synchronized (TimeoutEntry.class) {
                                v = TimeoutScheduler.awaitTimeout();
                                // Getting the head entry back clears head and ends the thread.
                                if (v == TimeoutEntry.access$getHead$cp()) {
                                    TimeoutEntry.access$setHead$cp(null);
                                    return;
                                }
                            }
                            // A null result fires nothing and the loop waits again.
                            if (v != null) {
                                v.timedOut();
                            }
                        }
                    } catch (InterruptedException unused) {
                    }
                }
            default:
                android.os.Process.setThreadPriority(9);
                super.run();
                return;
        }
    }

    public PriorityThread(String str) {
        super(str);
        this.kind = 0;
    }
}
