/*
 * Holds a single java.util.logging Logger, created once when the class initializes.
 */
package ir.tapsell.plus;

import java.util.logging.Logger;

public abstract class LogHolder {
    /** Shared logger instance. */
    public static final Logger logger = Logger.getLogger("ir.tapsell.plus.Ea");
}
