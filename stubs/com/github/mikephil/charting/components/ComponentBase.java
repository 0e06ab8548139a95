package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's ComponentBase (MPAndroidChart is not served here): a part of the
 * chart that can be switched on or off. The stand-in LineChart draws only the line, so the
 * setting is kept and not drawn.
 */
public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
