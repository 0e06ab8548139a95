package ir.tapsell.plus;

/**
 * A Runnable that carries a delay in milliseconds and a TaskContext. Subclasses supply run.
 */
public abstract class DelayedTask implements Runnable {
    public long delayMillis;
    public kotlinx.coroutines.scheduling.TaskContext handler;

    public DelayedTask(long delayMillis, kotlinx.coroutines.scheduling.TaskContext handler) {
        this.delayMillis = delayMillis;
        this.handler = handler;
    }
}
