/*
 * Two-valued enum naming a side, LEFT or RIGHT.
 */
package ir.tapsell.plus;

public enum Side {
    LEFT, RIGHT
}
