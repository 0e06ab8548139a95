/*
 * Plain four-constant enum whose ordinals follow the declared order, LINEAR 0 to HORIZONTAL_BEZIER
 * 3.
 */
package ir.tapsell.plus;

public enum EasingType {
    LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER;

}
