/*
 * Finds which entries of a chart data set lie in the chart's visible x-range and stores their
 * first and last list indices and the span between them. The fields hold the result of the last
 * updateVisibleRange call.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public final class ListenerHelper {
    public int minIndex;
    public int maxIndex;
    public int visibleRange;
    public final ChartRenderer owner;

    public ListenerHelper(ChartRenderer owner) {

        super();
        this.owner = owner;
    }

    public final void updateVisibleRange(ChartDataProvider chart, ChartDataSet dataSet) {
        // fails early when the renderer has no animator
        owner.animator.getClass();
        // The bounds are constants, so min is always 1.0 and visibleRange equals maxIndex minus
        // minIndex.
        float min = Math.max(0.0F, Math.min(1.0F, 1.0F));



        // Snapping down at the low edge and up at the high edge includes entries just outside the
        // view. For example, visible x from 2.5 to 7.5 on entries at whole x values picks x=2 and
        // x=8.
        Entry lowEntry = dataSet.findEntryForX(chart.getLowestVisibleX(), Float.NaN, SnapMode.DOWN);

        float highestVisibleX = chart.getHighestVisibleX();

        Entry highEntry = dataSet.findEntryForX(highestVisibleX, Float.NaN, SnapMode.UP);
        List entries = dataSet.entries;

        // A missing entry gives index 0. If indexOf finds nothing it gives -1, so a low index of 3
        // and a high of 8 give visibleRange 5.
        this.minIndex = lowEntry == null ? 0 : entries.indexOf(lowEntry);
        this.maxIndex = highEntry == null ? 0 : entries.indexOf(highEntry);
        this.visibleRange = (int)((float)(this.maxIndex - this.minIndex) * min);
    }
}
