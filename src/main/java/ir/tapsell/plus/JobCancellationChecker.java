/*
 * Job that attaches to a parent when it is built and records once whether any ancestor reported
 * itself cancelled. isCancelled then returns that fixed snapshot rather than a live value, so
 * later cancellation of an ancestor is not seen.
 */
package ir.tapsell.plus;

public final class JobCancellationChecker extends AbstractJob {
    public final boolean cancelled;

    public JobCancellationChecker(JobParent jobParent) {
        super(true);
        boolean z = false;
        attachParent(jobParent);
        JobState jobState = (JobState) STATE_UPDATER.get(this);
        // Only an IncompleteJobState links to a parent job; any other state skips the walk and
        // leaves the flag false.
        JobNode jobNode = jobState instanceof IncompleteJobState ? (IncompleteJobState) jobState : null;
        // Walks up the parent chain until an ancestor reports the flag or the chain ends
        if (jobNode != null) {
            do {
                AbstractJob parent = jobNode.getJob();
                // The first cancelled ancestor stops the walk. For example, an uncancelled parent
                // with a cancelled grandparent gives true.
                if (parent.isCancelled()) {
                    z = true;
                    break;
                }
                JobState parentState = (JobState) STATE_UPDATER.get(parent);
                jobNode = parentState instanceof IncompleteJobState ? (IncompleteJobState) parentState : null;
            } while (jobNode != null);
        }
        this.cancelled = z;
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }
}
