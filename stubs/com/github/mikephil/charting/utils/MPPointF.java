package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's MPPointF (MPAndroidChart is not served here): a point, which the
 * app makes and drops.
 */
public class MPPointF {
    public float x;
    public float y;

    private MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        return new MPPointF(x, y);
    }
}
