package com.github.mikephil.charting.components;

import ir.tapsell.plus.FloatFormatter;

/**
 * Stand-in for MPAndroidChart's AxisBase (MPAndroidChart is not served here): the settings the app
 * gives both axes. The stand-in LineChart draws no axes, so they are kept and not drawn.
 */
public abstract class AxisBase extends ComponentBase {
    private FloatFormatter valueFormatter;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;

    public void setValueFormatter(FloatFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }
}
