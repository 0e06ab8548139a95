/*
 * Base touch listener for a chart. It holds the chart, an optional gesture listener, a touch mode
 * starting at 0, and a GestureDetector that delivers gesture callbacks to this object.
 */
package ir.tapsell.plus;

import android.view.GestureDetector;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;

public abstract class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public final Chart chart;
    public ChartGestureListener onChartGestureListener;
    public int touchMode;
    public final GestureDetector gestureDetector;

    public ChartTouchListener(Chart chart) {
        ChartGestureType lastGesture = ChartGestureType.NONE;
        this.touchMode = 0;
        this.chart = chart;
        // Passing this as the listener routes the detector's events to whichever
        // SimpleOnGestureListener methods subclasses override.
        this.gestureDetector = new GestureDetector(chart.getContext(), this);
    }
}
