/*
 * Singleton whose toString returns a fixed class-name string; DeferredAction returns INSTANCE as
 * its result.
 */
package ir.tapsell.plus;

public final class DefaultValues {
    public static final DefaultValues INSTANCE = new DefaultValues();

    @Override
    public final String toString() {
        return "ir.tapsell.plus.Kb";
    }
}
