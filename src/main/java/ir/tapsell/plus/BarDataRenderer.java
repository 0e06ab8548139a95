/*
 * Renderer that keeps a chart provider and passes the viewport handler and animator to its base
 * class. Its constructor prepares a filled, anti-aliased black paint at alpha 120 for bar shadows.
 * Each drawing hook first asks the provider for its bar data. drawValues draws nothing, and
 * drawExtras goes on only when isReady accepts the chart.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class BarDataRenderer extends AbstractRequestHolder {

    public final ChartProvider chart;

    public BarDataRenderer(ChartProvider chart, ViewPortHandler viewPortHandler, ContinuationCallback animator) {
        super(viewPortHandler, animator);
        new RectF();
        new RectF();

        this.chart = chart;


        // The flag value 1 turns on anti-aliasing, and the alpha of 120 out of 255 leaves the
        // black shadow about half transparent.
        shadowPaint = new Paint(1);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.rgb(0, 0, 0));
        shadowPaint.setAlpha(120);

        new Paint(1).setStyle(Paint.Style.FILL);

        new Paint(1).setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {

        chart.getBarData();
        throw null;
    }

    @Override
    public final void drawData(Canvas c) {

        chart.getBarData();
        throw null;
    }

    @Override
    public final void drawValues(Canvas c) {

    }

    @Override
    public void drawExtras(Canvas c) {
        if (isReady(this.chart)) {
            this.chart.getBarData();
            throw null;
        }
    }

    @Override
    public final void drawHighlighted(Canvas c, Highlight[] indices) {

        this.chart.getBarData();

        // An empty highlight array skips all highlight work; otherwise only the first entry's data
        // set index is read.
        if (indices.length > 0) {
            int setIndex = indices[0].dataSetIndex;
            throw null;
        }
    }

}
