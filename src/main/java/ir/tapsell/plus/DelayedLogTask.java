/*
 * Runnable that, when run, adds one timed message to its owner's event log and then finishes that
 * log, using the owner's toString() as the description.
 */
package ir.tapsell.plus;

public final class DelayedLogTask implements Runnable {

    public final String message;
    public final long timestamp;
    public final Request2 owner;

    public DelayedLogTask(Request2 owner, String message, long timestamp) {
        this.owner = owner;
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        Request2 owner = this.owner;
        owner.eventLog.add(this.message, this.timestamp);
        String description = this.owner.toString();
        // Finishing comes after the add, so the message is already in the log when it is finished.
        owner.eventLog.finish(description);
    }
}
