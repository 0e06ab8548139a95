/*
 * Static wrappers over JobInfo content-URI triggers: one builds a TriggerContentUri from a Uri and
 * flags, the others add it to a JobInfo.Builder or set the update and maximum delays in
 * milliseconds; noop does nothing.
 */
package ir.tapsell.plus;

import android.app.job.JobInfo;
import android.net.Uri;

public abstract class JobInfoHelper {
    public static void noop() {
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static void setTriggerUpdateDelay(JobInfo.Builder builder, long updateDelayMs) {
        builder.setTriggerContentUpdateDelay(updateDelayMs);
    }

    public static void setTriggerMaxDelay(JobInfo.Builder builder, long maxDelayMs) {
        builder.setTriggerContentMaxDelay(maxDelayMs);
    }
}
