/*
 * Enum of three snap directions, UP, DOWN and CLOSEST, with no fields or behavior of its own.
 */
package ir.tapsell.plus;

public enum SnapMode {

    UP,DOWN,CLOSEST

}
