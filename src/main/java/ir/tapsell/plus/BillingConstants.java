package ir.tapsell.plus;

public abstract class BillingConstants {

    /**
     * Field initializers and static blocks run in textual order, so defaultMode is set before the
     * block below runs.
     */
    public static final SchedulerMode defaultMode = SchedulerMode.INSTANCE;
    public static final SchedulerStyle defaultStyle;

    static {
        // Reading the field makes sure RuntimeSettings is initialized first
        int limit = RuntimeSettings.limit;
        defaultStyle = SchedulerStyle.INSTANCE;
    }

}
