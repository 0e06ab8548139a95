package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (MPAndroidChart is not served here): the chart's
 * caption, which the app switches off.
 */
public class Description extends ComponentBase {
}
