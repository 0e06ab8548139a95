/*
 * Two-value layout direction; ordinal 0 is HORIZONTAL and 1 is VERTICAL.
 */
package ir.tapsell.plus;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
