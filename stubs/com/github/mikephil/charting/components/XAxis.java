package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis (MPAndroidChart is not served here). The settings are kept
 * and not drawn.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position;
    private float labelRotationAngle;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setLabelRotationAngle(float labelRotationAngle) {
        this.labelRotationAngle = labelRotationAngle;
    }
}
