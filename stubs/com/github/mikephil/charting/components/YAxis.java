package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (MPAndroidChart is not served here): the left or the right
 * axis. The settings are kept and not drawn.
 */
public class YAxis extends AxisBase {
}
