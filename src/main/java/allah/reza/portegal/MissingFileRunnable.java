/*
 * When run, sets the ahang activity's tvFileName label to a fixed message with the stored path
 * appended directly, without a separator.
 */
package allah.reza.portegal;

public final class MissingFileRunnable implements Runnable {
    public final ahang activity;
    public final String path;

    public MissingFileRunnable(ahang activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void run() {
        this.activity.tvFileName.setText("\u0641\u0627\u06cc\u0644 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f!" + this.path);
    }
}
