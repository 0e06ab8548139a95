/*
 * Enum of three vertical alignment options: top, center and bottom.
 */
package ir.tapsell.plus;

public enum VerticalAlignment {
    TOP,
    CENTER,
    BOTTOM,
}
