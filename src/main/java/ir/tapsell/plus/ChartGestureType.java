/*
 * Lists ten kinds of chart touch gesture, with NONE for no gesture.
 */
package ir.tapsell.plus;

public enum ChartGestureType {
   NONE,
   DRAG,
   X_ZOOM,
   Y_ZOOM,
   PINCH_ZOOM,
   ROTATE,
   SINGLE_TAP,
   DOUBLE_TAP,
   LONG_PRESS,
   FLING;
}
