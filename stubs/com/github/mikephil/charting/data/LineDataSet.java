package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import ir.tapsell.plus.FloatFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineDataSet (MPAndroidChart is not served here): the entries of
 * one line and its look. The stand-in LineChart draws the line in the first colour, at the line
 * width; the other settings are kept and not drawn.
 */
public class LineDataSet {

    public enum Mode {
        CUBIC_BEZIER
    }

    private final List<Entry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private final List<Integer> circleColors = new ArrayList<>();
    private float lineWidth = 1f;
    private boolean drawFilled;
    private int fillColor;
    private float cubicIntensity;
    private boolean drawCircles;
    private Mode mode;
    private float valueTextSize;
    private boolean drawValues;
    private boolean drawIcons;
    private int circleHoleColor;
    private float circleRadius;
    private FloatFormatter valueFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public List<Integer> getColors() {
        return colors;
    }

    // The width is given in dp and kept in pixels.
    public void setLineWidth(float lineWidth) {
        this.lineWidth = Utils.convertDpToPixel(lineWidth);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setCubicIntensity(float cubicIntensity) {
        this.cubicIntensity = cubicIntensity;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    public void setCircleColor(int color) {
        circleColors.clear();
        circleColors.add(color);
    }

    public void setCircleHoleColor(int circleHoleColor) {
        this.circleHoleColor = circleHoleColor;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setValueFormatter(FloatFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
