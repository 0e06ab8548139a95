package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (MPAndroidChart is not served here), which the app switches
 * off.
 */
public class Legend extends ComponentBase {
}
