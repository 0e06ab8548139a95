/*
 * Converts between chart values and screen pixels through three matrices applied in a fixed order:
 * contentMatrix, the viewport's baseMatrix, then offsetMatrix. mapPoints and transformPath apply
 * them forwards, and invertPoints applies their inverses in reverse order. updateContentMatrix and
 * resetOffset must be called before conversions give meaningful positions. pointBuffer and
 * tempMatrix are shared scratch state, so conversions on one instance must not overlap.
 */
package ir.tapsell.plus;

import android.graphics.Matrix;
import android.graphics.Path;

public class ChartTransformer {
    public final Matrix tempMatrix = new Matrix();
    public final ContinuationCallback viewport;
    public final Matrix contentMatrix = new Matrix();
    public final Matrix offsetMatrix = new Matrix();
    public float[] scale = new float[1];
    public final float[] pointBuffer = new float[2];
    public final Matrix spareMatrix = new Matrix();

    public ChartTransformer(ContinuationCallback viewHandler) {
        new Matrix();
        this.viewport = viewHandler;
    }

    public final PointD valueToPixel(float x, float y) {
        float[] points = this.pointBuffer;
        points[0] = x;
        points[1] = y;
        mapPoints(points);
        double d = (double) points[0];
        double d2 = (double) points[1];
        PointD point = (PointD) PointD.POOL.get();
        point.x = d;
        point.y = d2;
        return point;
    }

    public void resetOffset() {
        this.offsetMatrix.reset();
        // Moves the origin to the content's left edge and to contentHeight minus the bottom
        // offset, so y = 0 lands on the bottom of the drawing area.
        this.offsetMatrix.postTranslate(this.viewport.contentRect.left, this.viewport.contentHeight - this.viewport.getBottomOffset());
    }

    public final PointD pixelToValue(float x, float y) {
        PointD point = (PointD) PointD.POOL.get();
        point.x = 0.0;
        point.y = 0.0;
        pixelToValueInto(x, y, point);
        return point;
    }

    public final void pixelToValueInto(float x, float y, PointD xyPointD) {
        float[] points = this.pointBuffer;
        points[0] = x;
        points[1] = y;
        invertPoints(points);
        xyPointD.x = (double) points[0];
        xyPointD.y = (double) points[1];
    }

    public final void transformPath(Path path) {
        path.transform(this.contentMatrix);
        path.transform(this.viewport.baseMatrix);
        path.transform(this.offsetMatrix);
    }

    /**
     * Example: content width 300, xChartMin 10, deltaX 100 gives scale 3, so x = 60 maps to (60 -
     * 10) * 3 = 150. The y scale is negated because screen y grows downward, and resetOffset then
     * shifts that origin to the bottom.
     */
    public final void updateContentMatrix(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float width = this.viewport.contentRect.width() / deltaX;
        float height = this.viewport.contentRect.height() / deltaY;
        // A zero delta with a nonzero content size gives an infinite scale; using 0 instead
        // collapses all points onto one coordinate rather than off screen.
        if (Float.isInfinite(width)) {
            width = 0.0f;
        }
        if (Float.isInfinite(height)) {
            height = 0.0f;
        }
        this.contentMatrix.reset();
        this.contentMatrix.postTranslate(-xChartMin, -yChartMin);
        this.contentMatrix.postScale(width, -height);
    }

    /**
     * Undoes mapPoints by applying the three inverses in reverse order: offset first, then base,
     * then content.
     */
    public final void invertPoints(float[] points) {
        this.tempMatrix.reset();
        this.offsetMatrix.invert(this.tempMatrix);
        this.tempMatrix.mapPoints(points);
        this.viewport.baseMatrix.invert(this.tempMatrix);
        this.tempMatrix.mapPoints(points);
        this.contentMatrix.invert(this.tempMatrix);
        this.tempMatrix.mapPoints(points);
    }

    public final void mapPoints(float[] points) {
        this.contentMatrix.mapPoints(points);
        this.viewport.baseMatrix.mapPoints(points);
        this.offsetMatrix.mapPoints(points);
    }
}
