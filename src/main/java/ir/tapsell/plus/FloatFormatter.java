/*
 * Abstract strategy that turns a float value into a String.
 */
package ir.tapsell.plus;

public abstract class FloatFormatter {
    public abstract String format(float value);
}
