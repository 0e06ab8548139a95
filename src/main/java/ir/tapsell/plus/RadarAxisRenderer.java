/*
 * Computes and draws the value axis of a radar chart. computeAxisValues turns a min and max into
 * evenly spaced, rounded entries on the axis state. renderAxisLabels then draws each entry's label
 * along the chart's rotation angle, at a radius proportional to the entry's value. radarChart is
 * not set by the constructor and must be assigned before drawing.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import com.github.mikephil.charting.charts.RadarChart;

import java.util.ArrayList;

public final class RadarAxisRenderer extends YAxisRenderer {

    /**
     * the radarchart this renderer renders
     */
    public RadarChart radarChart;

    public RadarAxisRenderer(ContinuationCallback viewPortHandler, YAxis yAxis, AxisTransformer transformer) {
        super(viewPortHandler, yAxis, transformer);
    }

    /**
     * Example with min 0, max 100 and an interval of 20: the magnitude is 10, so digit 2 keeps the
     * interval. The loop counts 0 to 100 as six steps, labelCount becomes 7, and the entries run 0
     * to 120, one interval past max.
     */
    @Override
    public final void computeAxisValues(float min, float max) {

        ViewState axis = this.viewState;
        int labelCount = axis.labelCount;
        double range = Math.abs(max - min);

        // Zero labels, equal bounds or an infinite span leave an empty entries array and a count
        // of 0.
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            axis.entries = new float[]{};
            axis.entryCount = 0;
            return;
        }

        // Find out how much spacing (in y value space) between axis values
        double rawInterval = range / labelCount;
        double interval = DensityUtils.roundToNextSignificant(rawInterval);

        // Normalize interval
        double intervalMagnitude = DensityUtils.roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        int intervalSigDigit = (int) (interval / intervalMagnitude);
        // For example, an interval of 70 has digit 7 and becomes floor(10 × 10) = 100.
        if (intervalSigDigit > 5) {
            // Use one order of magnitude higher, to avoid intervals like 0.9 or 90
            interval = Math.floor(10 * intervalMagnitude);
        }

        // An interval of 0 makes first and last 0 and skips the loop, so labelCount becomes 1.
        double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
        double last = interval == 0.0 ? 0.0 : DensityUtils.nextUp(Math.floor(max / interval) * interval);

        int n = 0;
        if (interval != 0.0) {
            for (double f = first; f <= last; f += interval) {
                ++n;
            }
        }
        labelCount = n + 1;
        axis.entryCount = labelCount;

        // Ensure stops contains at least labelCount labels
        if (axis.entries.length < labelCount) {
            axis.entries = new float[labelCount];
        }

        for (int i = 0; i < labelCount; i++) {
            if (first == 0.0) {// Fix for negative zero case (Where value == -0.0, and 0.0 == -0.0)
                first = 0.0;
            }
            axis.entries[i] = (float) first;
            first += interval;
        }

        // An interval of 0.25 gives ceil(0.60) = 1 decimal; any interval of 1 or more gives 0.
        if (interval < 1) {
            axis.decimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            axis.decimals = 0;
        }

        axis.axisMinimum = axis.entries[0];
        axis.axisMaximum = axis.entries[labelCount - 1];
        axis.axisRange = Math.abs(axis.axisMaximum - axis.axisMinimum);

    }

    @Override
    public final void renderAxisLabels(Canvas c) {

        YAxis yAxis = this.yAxis;

        if (!yAxis.enabled || !yAxis.drawLabels) return;

        final Paint p = this.axisLabelPaint;
        p.setTypeface(null);
        p.setTextSize(yAxis.textSize);
        p.setColor(yAxis.textColor);

        RadarChart chart = this.radarChart;
        final MPPointF pCenter = chart.getCenterOffsets();
        final MPPointF pOut = MPPointF.getInstance(0f, 0f);
        final float factor = chart.getFactor();

        // The two flags drop the first or last entry from the drawn range.
        int from = yAxis.drawBottomYLabelEntry ? 0 : 1;
        int to = yAxis.drawTopYLabelEntry ? yAxis.entryCount : (yAxis.entryCount - 1);

        for (int j = from; j < to; j++) {
            // The radius is measured from axisMinimum, so the minimum sits at the centre; each
            // label is drawn 10 pixels right of its point.
            float r = (yAxis.entries[j] - yAxis.axisMinimum) * factor;
            float rotation = chart.getRotationAngle();
            DisplayMetrics metrics = DensityUtils.metrics;

            // Point at distance r from the center along the rotation angle
            pOut.x = (float) (pCenter.x + Math.cos(Math.toRadians(rotation)) * r);
            pOut.y = (float) (Math.sin(Math.toRadians(rotation)) * r + pCenter.y);

            c.drawText(yAxis.getFormattedLabel(j), pOut.x + 10, pOut.y, p);
        }

        // Both points go back to the MPPointF pool once all labels are drawn.
        MPPointF.recycleInstance(pCenter);
        MPPointF.recycleInstance(pOut);
    }

    /**
     * Limit lines of the y axis on the radar chart; any present limit line fails.
     */
    @Override
    public final void drawLimitLines() {

        ArrayList limitLines = yAxis.limitLines;

        // A null list returns before any point is taken from the pool.
        if (limitLines == null)
            return;

        RadarChart chart = radarChart;
        chart.getSliceAngle();
        chart.getFactor();

        MPPointF pCenter = chart.getCenterOffsets();
        MPPointF pOut = MPPointF.getInstance(0f, 0f);
        if (limitLines.size() > 0) {
            Helpers.checkNullObject(limitLines.get(0));
            throw null;
        }
        MPPointF.recycleInstance(pCenter);
        MPPointF.recycleInstance(pOut);
    }
}
