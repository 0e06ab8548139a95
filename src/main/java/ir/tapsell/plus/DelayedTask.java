package ir.tapsell.plus;

/**
 * A Runnable that carries a delay in milliseconds and a TaskHandler. Subclasses supply run.
 */
public abstract class DelayedTask implements Runnable {
    public long delayMillis;
    public TaskHandler handler;

    public DelayedTask(long delayMillis, TaskHandler handler) {
        this.delayMillis = delayMillis;
        this.handler = handler;
    }
}
