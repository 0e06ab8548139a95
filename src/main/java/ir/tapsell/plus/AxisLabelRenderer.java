/*
 * Renders a chart axis in one of two behaviours fixed by the mode given at construction. Mode 0
 * overrides each rendering step so the axis is drawn as a vertical axis against the left and right
 * edges of the view port's content rectangle. Any other mode passes most steps through to
 * AxisRendererBase. In mode 0, computeLinePositions derives the visible value range from the
 * content rectangle through the transformer, and computeSize measures the longest label.
 * drawAxisLabels then picks a side from the axis's AnchorPosition and calls drawLabels, which maps
 * each entry to a pixel y and draws only the labels that fall inside the view port. The view port,
 * axis, transformer and paints are shared through the base class.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.RadarChart;

import java.util.ArrayList;

public final class AxisLabelRenderer extends AxisRendererBase {

    /**
     * Chooses the branch in every overridden method: 0 runs this class's own code, and any other
     * value delegates to the base class, except in drawAxisLabels and resetLineBuffer, which have
     * their own default branches.
     */
    public final int mode;
    // Holds the RadarChart in the default mode and the limit line Path in mode 0
    public Object chart;

    public AxisLabelRenderer(ContinuationCallback viewPortHandler, PanelState axis, ChartTransformer chartRenderer, int mode) {
        super(viewPortHandler, axis, chartRenderer);
        this.mode = mode;
    }

    private void init(){}

    @Override
    public void computeLinePositions(float min, float max) {
        switch (mode){
            case 0: {
                ContinuationCallback vh = (ContinuationCallback) this.viewPortHandler;
                // The range is replaced only when the content area is wider than 10 pixels and
                // isScaleYInRange returns false; otherwise the caller's min and max are used
                // unchanged.
                if (vh.contentRect.width() > 10.0F && !vh.isScaleYInRange()) {
                    ChartTransformer trans = this.transformer;
                    // The bottom-left pixel gives min and the top-left pixel gives max, because
                    // pixel y grows downward. For example, a content rect running from y=20 to
                    // y=220 takes min from y=220 and max from y=20.
                    PointD p1 = trans.pixelToValue(vh.contentRect.left, vh.contentRect.bottom);
                    PointD p2 = trans.pixelToValue(vh.contentRect.left, vh.contentRect.top);
                    min = (float) p1.y;
                    max = (float) p2.y;
                    // Both pooled PointD results are recycled once their y values have been copied
                    // out.
                    PointD.recycle(p1);
                    PointD.recycle(p2);
                }
                computeAxisValues(min, max);
                return;
            }
            default:{
                super.computeLinePositions(min, max);
                return;
            }
        }
    }

    @Override
    public void computeSize() {
        switch (mode){
            case 0: {

                Paint paint = this.labelPaint;
                PanelState axisBase = this.axis;
                paint.setTypeface(null);
                paint.setTextSize(axisBase.textSize);
                LabelSize labelSize = DensityUtils.calcTextSize(paint, axisBase.getLongestLabel());
                float width = (int) (labelSize.width + axisBase.labelOffset * 3.5F);
                int widthRound = Math.round(width);
                float height = labelSize.height;
                int heightRound = Math.round(height);
                // The stored axis size comes from the label box rotated by axis.scale, with 3.5
                // label offsets of padding added to the width. For example, a rotated width of 40
                // and a labelOffset of 5 store (int)(40 + 17.5) = 57.
                LabelSize rotatedSize = DensityUtils.getRotatedSize(labelSize.width, height, axisBase.scale);
                axisBase.width = (int) (rotatedSize.width + axisBase.labelOffset * 3.5F);
                axisBase.height = Math.round(rotatedSize.height);
                // The rotated size is handed back to LabelSize's pool after its values are copied
                // into the axis.
                LabelSize.pool.recycle(rotatedSize);


                return;
            }default:{
                super.computeSize();
                return;
            }
        }
    }

    @Override
    public void drawGridLine(Canvas c, float x, float y, Path gridPath) {
        switch (mode){
            case 0: {
                ContinuationCallback vh = (ContinuationCallback) this.viewPortHandler;
                // Each grid line spans the full content width at the given y. The shared path is
                // reset afterwards so the next call starts from an empty path.
                gridPath.moveTo(vh.contentRect.right, y);
                gridPath.lineTo(vh.contentRect.left, y);
                c.drawPath(gridPath, this.gridPaint);
                gridPath.reset();
                return;
            }default:{
                super.drawGridLine(c, x, y, gridPath);
                return;
            }
        }
    }

    @Override
    public void drawLabels(Canvas c, float pos, MPPointF anchor) {
        switch (mode){
            case 0: {
                PanelState axisBase = this.axis;
                float labelRotationAngleDegrees = axisBase.scale;
                // positions holds x,y pairs. Entry values go into the odd slots and the x slots
                // stay 0, because only the mapped y is used afterwards.
                float[] positions = new float[axisBase.entryCount * 2];

                int index;
                for(index = 0; index < positions.length; index += 2) {
                    positions[index + 1] = axisBase.entries[index / 2];
                }

                // Converts the value pairs to pixel coordinates in place.
                this.transformer.mapPoints(positions);

                for(index = 0; index < positions.length; index += 2) {
                    float y = positions[index + 1];
                    ContinuationCallback vh = (ContinuationCallback) this.viewPortHandler;
                    // Labels whose mapped y falls outside the view port's vertical bounds are
                    // skipped. Every label is drawn at the same x, pos.
                    if (vh.isVerticallyVisible(y)) {
                        String label = axisBase.getValueFormatter().getFormattedValue(axisBase.entries[index / 2]);
                        this.drawLabel(c, label, pos, y, anchor, labelRotationAngleDegrees);
                    }
                }
                return;
            }default:{
                super.drawLabels(c, pos, anchor);
                return;
            }
        }
    }

    @Override
    public RectF getGridClipRect() {
        switch (mode){
            case 0: {
                RectF gridClipRect = this.gridClipRect;
                gridClipRect.set(((ContinuationCallback) this.viewPortHandler).contentRect);
                // The negative inset grows the clip rectangle by the grid line width above and
                // below, so lines lying on the top or bottom edge are not cut off. One RectF field
                // is reused on every call instead of allocating a new one.
                gridClipRect.inset(0.0F, -this.baseAxis.gridLineWidth);
                return gridClipRect;
            }default:{
                return super.getGridClipRect();
            }
        }
    }

    @Override
    public final void drawAxisLabels(Canvas c) {
        switch (mode){
            case 0: {
                PanelState axisBase = this.axis;
                // Nothing is drawn unless the axis is both enabled and set to draw labels.
                if (axisBase.enabled && axisBase.drawLabels) {
                    float xoffset = axisBase.labelOffset;
                    Paint paint = labelPaint;
                    paint.setTypeface(null);
                    paint.setTextSize(axisBase.textSize);
                    paint.setColor(axisBase.textColor);
                    MPPointF anchor = MPPointF.b(0.0F, 0.0F);
                    AnchorPosition pos = axisBase.config;
                    AnchorPosition top = AnchorPosition.TOP;
                    ContinuationCallback vh = (ContinuationCallback) this.viewPortHandler;
                    float value;
                    float anchorX;
                    // TOP draws labels outside the right edge, TOP_INSIDE just inside it, BOTTOM
                    // outside the left edge and BOTTOM_INSIDE just inside it. Any other setting
                    // makes two drawLabels passes, one on each outer side. For example, with a
                    // right edge at 300 and labelOffset 5, TOP draws at x=305 and TOP_INSIDE at
                    // x=295.
                    if (pos == top) {
                        anchorX = 0.0F;
                        value = 0.5F;
                        anchor.b = anchorX;
                        anchor.c = value;
                        value = vh.contentRect.right + xoffset;
                        this.drawLabels(c, value, anchor);
                    } else if (axisBase.config == AnchorPosition.TOP_INSIDE) {
                        anchorX = 1.0F;
                        value = 0.5F;
                        anchor.b = anchorX;
                        anchor.c = value;
                        value = vh.contentRect.right - xoffset;
                        this.drawLabels(c, value, anchor);
                    } else if (axisBase.config == AnchorPosition.BOTTOM) {
                        anchorX = 1.0F;
                        value = 0.5F;
                        anchor.b = anchorX;
                        anchor.c = value;
                        value = vh.contentRect.left - xoffset;
                        this.drawLabels(c, value, anchor);
                    } else if (axisBase.config == AnchorPosition.BOTTOM_INSIDE) {
                        anchorX = 1.0F;
                        value = 0.5F;
                        anchor.b = anchorX;
                        anchor.c = value;
                        value = vh.contentRect.left + xoffset;
                        this.drawLabels(c, value, anchor);
                    } else {
                        anchorX = 0.0F;
                        value = 0.5F;
                        anchor.b = anchorX;
                        anchor.c = value;
                        value = vh.contentRect.right + xoffset;
                        this.drawLabels(c, value, anchor);
                        anchorX = 1.0F;
                        value = 0.5F;
                        anchor.b = anchorX;
                        anchor.c = value;
                        value = vh.contentRect.left - xoffset;
                        this.drawLabels(c, value, anchor);
                    }

                    MPPointF.c(anchor);
                }
                return;
            }default:{
                PanelState xAxis = this.axis;
                if (xAxis.enabled && xAxis.drawLabels) {
                    MPPointF labelRotatedSize = MPPointF.b(0.5F, 0.25F);
                    Paint paint = labelPaint;
                    paint.setTypeface(null);
                    paint.setTextSize(xAxis.textSize);
                    paint.setColor(xAxis.textColor);

                    float sliceAngle = ((RadarChart) this.chart).getSliceAngle();
                    float factor = ((RadarChart) this.chart).getFactor();
                    MPPointF center = ((RadarChart) this.chart).getCenterOffsets();
                    MPPointF pOut = MPPointF.b(0.0F, 0.0F);
                    CodeGuards.checkChartData(((RadarChart) this.chart).getData());
                    throw null;
                }
                return;
            }
        }
    }

    @Override
    public void drawAxisLine(Canvas c) {
        switch (mode){
            case 0: {
                PanelState axisBase = this.axis;
                // The axis line is drawn only when both drawAxisLine and enabled are set.
                if (!axisBase.drawAxisLine || !axisBase.enabled) {
                    return;
                }

                Paint paint = this.axisLinePaint;
                paint.setColor(axisBase.axisLineColor);
                paint.setStrokeWidth(axisBase.axisLineWidth);
                ContinuationCallback vh = (ContinuationCallback) this.viewPortHandler;
                // The right-edge line is drawn for TOP, TOP_INSIDE and BOTH_SIDED, and the next
                // check draws the left-edge line for BOTTOM, BOTTOM_INSIDE and BOTH_SIDED, so
                // BOTH_SIDED gets both lines.
                if (axisBase.config == AnchorPosition.TOP || axisBase.config == AnchorPosition.TOP_INSIDE || axisBase.config == AnchorPosition.BOTH_SIDED) {
                    c.drawLine(vh.contentRect.right, vh.contentRect.top, vh.contentRect.right, vh.contentRect.bottom, paint);
                }
                if (axisBase.config == AnchorPosition.BOTTOM || axisBase.config == AnchorPosition.BOTTOM_INSIDE || axisBase.config == AnchorPosition.BOTH_SIDED) {
                    c.drawLine(vh.contentRect.left, vh.contentRect.top, vh.contentRect.left, vh.contentRect.bottom, paint);
                }
                return;
            }default:{
                super.drawAxisLine(c);
                return;
            }
        }
    }

    @Override
    public final void resetLineBuffer() {
        switch (mode){
            case 0: {
                ArrayList limitLines = this.axis.limitLines;
                // With a null or empty limit line list, mode 0 leaves the buffer and the path
                // untouched.
                if (limitLines != null && limitLines.size() > 0) {
                    lineBuffer[0] = 0.0F;
                    this.lineBuffer[1] = 0.0F;
                    Path limitLinePath = (Path) chart;
                    limitLinePath.reset();
                    if (limitLines.size() > 0) {
                        CodeGuards.checkLimitLine(limitLines.get(0));
                        throw null;
                    }

                }
                return;
            }default:{
                // Any mode other than 0 does nothing here.
                return;
            }
        }
    }

}
