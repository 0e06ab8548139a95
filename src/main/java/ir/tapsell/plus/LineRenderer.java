/*
 * Renders line chart data sets: lines with optional area fills, circle markers, value labels and
 * highlight lines. Each draw method walks the chart's data sets and, for each visible one, first
 * calls xBounds.updateVisibleRange so that minIndex, visibleRange and maxIndex describe that set,
 * which every later index loop depends on. Curved lines are built as paths in value coordinates,
 * filled, then transformed to pixels and stroked into an offscreen bitmap that drawData copies
 * onto the canvas at the end. Straight and stepped lines go to the canvas as point arrays through
 * drawLines.
 */
package ir.tapsell.plus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class LineRenderer extends ChartRenderer {
    /**
     * Weak reference, so the bitmap may be collected once nothing else holds it; drawData creates
     * a new one when the reference is empty or the content size has changed.
     */
    public WeakReference cachedBitmap;
    public final LineChartView chart;
    public final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    /**
     * Paints the inner hole of circle markers; drawExtras sets its colour for each data set.
     */
    public final Paint fillPaint;
    public final Path linePath = new Path();
    public final Path fillPath = new Path();
    /**
     * x,y float pairs handed to drawLines; drawData grows it on demand and never shrinks it.
     */
    public float[] lineBuffer = new float[4];
    public final Path clipPath = new Path();
    /**
     * Maps each data set to its prerendered circle bitmaps; entries are added in drawExtras and
     * never removed in this class.
     */
    public final HashMap circleCache = new HashMap<>();
    /**
     * Scratch x,y pair for mapping one entry to pixels in drawExtras.
     */
    public final float[] pointBuffer = new float[2];
    /**
     * Canvas over the cached bitmap; replaced together with the bitmap in drawData.
     */
    public Canvas bitmapCanvas;

    public LineRenderer(LineChartView lineChartView, ScopeContext scopeContext, ContinuationCallback continuationCallback) {
        super(scopeContext, continuationCallback);
        this.chart = lineChartView;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and colour -1 is opaque white, kept until drawExtras
        // sets the hole colour.
        this.fillPaint = new Paint(1);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(-1);
    }

    @Override
    public final void initBuffers() {
    }

    /**
     * Draws the lines and fills of every visible, non-empty data set for this frame, then copies
     * the offscreen bitmap onto canvas with renderPaint.
     */
    @Override
    public final void drawData(Canvas canvas) {
        ContinuationCallback viewPort = (ContinuationCallback) viewPortHandler;
        // Content size is truncated to whole pixels, e.g. 320.7 by 200.4 gives a 320 by 200
        // bitmap.
        int width = (int) viewPort.contentWidth;
        int height = (int) viewPort.contentHeight;
        Reference bitmapRef = this.cachedBitmap;
        Bitmap bitmap;
        if (bitmapRef == null) {
            bitmap = null;
        } else {
            bitmap = (Bitmap) bitmapRef.get();
        }
        // A new bitmap is needed when none was cached, the cached one was collected, or the
        // content area changed size.
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            // createBitmap rejects zero or negative sizes, so nothing is drawn this frame in that
            // case.
            if (width <= 0 || height <= 0) {
                return;
            }
            bitmap = Bitmap.createBitmap(width, height, bitmapConfig);
            this.cachedBitmap = new WeakReference<>(bitmap);
            bitmapCanvas = new Canvas(bitmap);
        }
        // Colour 0 is fully transparent, so lines from the previous frame do not remain.
        bitmap.eraseColor(0);
        LineChartView chart = this.chart;
        Iterator iterator = chart.getLineData().dataSets.iterator();
        Paint paint;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // renderPaint is read before the loop can exit, so it is also set for the final
            // drawBitmap.
            paint = this.renderPaint;
            if (!hasNext) {
                break;
            }
            LineDataSet dataSet = (LineDataSet) iterator.next();
            if (dataSet.visible) {
                List entries = dataSet.entries;
                // Empty data sets draw nothing.
                if (entries.size() >= 1) {
                    paint.setStrokeWidth(dataSet.lineWidth);
                    paint.setPathEffect(null);
                    int mode = dataSet.mode.ordinal();
                    Path fillPath = this.fillPath;
                    Path linePath = this.linePath;
                    ListenerHelper xBounds = this.xBounds;
                    ScopeContext animator = this.scopeContext;
                    AxisSide axisDependency = dataSet.axisDependency;
                    // ordinal 2 draws cubic curves, 3 horizontal beziers, the rest straight or stepped lines
                    switch (mode) {
                        case 2:
                            {
                                animator.getClass();
                                ChartTransformer transformer = ((BarLineChartBase) chart).getTransformer(axisDependency);
                                // Sets minIndex and visibleRange for this data set; every index
                                // loop below reads them.
                                xBounds.updateVisibleRange(chart, dataSet);
                                // Scales the control point offsets; with 0 both control points sit
                                // on the segment ends and each segment is straight.
                                float intensity = dataSet.cubicIntensity;
                                linePath.reset();
                                if (xBounds.visibleRange >= 1) {
                                    int minIndex = xBounds.minIndex;
                                    // When minIndex is 0, prevPrev and prev are both entry 0, so
                                    // the first tangent starts at the first point.
                                    Entry prevPrev = dataSet.getEntryForIndex(Math.max(minIndex - 1, 0));
                                    Entry prev = dataSet.getEntryForIndex(Math.max(minIndex, 0));
                                    // With no start entry, break leaves the switch, skipping both
                                    // the fill and the stroke for this data set.
                                    if (prev == null) {
                                        break;
                                    }
                                    float startY = prev.y * 1.0F;
                                    linePath.moveTo(prev.x, startY);
                                    int index = xBounds.minIndex + 1;
                                    int lastIndex = -1;
                                    Entry cur = prev;
                                    // Visits indices minIndex+1 through minIndex+visibleRange
                                    // inclusive and appends one cubic segment from prev to cur per
                                    // step.
                                    while (index <= xBounds.visibleRange + xBounds.minIndex) {
                                        // When the previous step already fetched this index as
                                        // next, lastIndex equals index and cur is kept from that
                                        // fetch.
                                        if (lastIndex != index) {
                                            cur = dataSet.getEntryForIndex(index);
                                        }
                                        int nextIndex = index + 1;
                                        // At the last entry index does not advance, so next equals
                                        // cur and the final segment's second control point uses
                                        // cur's own neighbour, prev.
                                        if (nextIndex < entries.size()) {
                                            index = nextIndex;
                                        }
                                        Entry next = dataSet.getEntryForIndex(index);
                                        float curX = cur.x;
                                        // First control point is prev moved by intensity times the
                                        // prevPrev-to-cur vector; the second is cur moved back by
                                        // intensity times the prev-to-next vector. E.g. intensity
                                        // 0.2, prevPrev.x 0, cur.x 10, prev.x 5 gives a first
                                        // control x of 7.
                                        float prevDx = (curX - prevPrev.x) * intensity;
                                        float curY = cur.y;
                                        float prevDy = (curY - prevPrev.y) * intensity;
                                        float nextX = next.x;
                                        float prevX = prev.x;
                                        lastIndex = index;
                                        float nextY = next.y;
                                        float prevY = prev.y;
                                        linePath.cubicTo(prevX + prevDx, (prevY + prevDy) * 1.0F, curX - (nextX - prevX) * intensity,
                                                (curY - (nextY - prevY) * intensity) * 1.0F, curX, curY * 1.0F);
                                        // Slides the window one entry along: prevPrev takes prev,
                                        // prev takes cur, cur takes next.
                                        prevPrev = prev;
                                        index = nextIndex;
                                        prev = cur;
                                        cur = next;
                                    }
                                }
                                // The fill copies linePath while it is still in value coordinates;
                                // drawFill closes the copy to the fill line and transforms it
                                // itself, so the copy must be taken before linePath is transformed
                                // below.
                                if (dataSet.drawFilled) {
                                    fillPath.reset();
                                    fillPath.addPath(linePath);
                                    drawFill(bitmapCanvas, dataSet, fillPath, transformer, this.xBounds);
                                }
                                // The whole curve is stroked in the first colour of colors, so
                                // colors must hold at least one value.
                                paint.setColor(((Integer) dataSet.colors.get(0)).intValue());
                                paint.setStyle(Paint.Style.STROKE);
                                transformer.transformPath(linePath);
                                // Goes into the offscreen bitmap, which reaches the screen at the
                                // end of drawData.
                                bitmapCanvas.drawPath(linePath, paint);
                                paint.setPathEffect(null);
                                break;
                            }
                        case 3:
                            {
                                animator.getClass();
                                ChartTransformer transformer = ((BarLineChartBase) chart).getTransformer(axisDependency);
                                xBounds.updateVisibleRange(chart, dataSet);
                                linePath.reset();
                                if (xBounds.visibleRange >= 1) {
                                    Entry prev = dataSet.getEntryForIndex(xBounds.minIndex);
                                    linePath.moveTo(prev.x, prev.y * 1.0F);
                                    int index = xBounds.minIndex + 1;
                                    while (index <= xBounds.visibleRange + xBounds.minIndex) {
                                        Entry cur = dataSet.getEntryForIndex(index);
                                        float curX = cur.x;
                                        float prevX = prev.x;
                                        // Both control points share the x halfway between prev and
                                        // cur, the first at prev's y and the second at cur's y, so
                                        // each segment leaves and arrives flat. E.g. prev (0,5)
                                        // and cur (10,9) give controls (5,5) and (5,9).
                                        float controlX = (curX - prevX) / 2.0F + prevX;
                                        float prevY = prev.y * 1.0F;
                                        float curY = cur.y * 1.0F;
                                        linePath.cubicTo(controlX, prevY, controlX, curY, curX, curY);
                                        index++;
                                        prev = cur;
                                    }
                                }
                                if (dataSet.drawFilled) {
                                    fillPath.reset();
                                    fillPath.addPath(linePath);
                                    drawFill(bitmapCanvas, dataSet, fillPath, transformer, this.xBounds);
                                }
                                paint.setColor(((Integer) dataSet.colors.get(0)).intValue());
                                paint.setStyle(Paint.Style.STROKE);
                                transformer.transformPath(linePath);
                                bitmapCanvas.drawPath(linePath, paint);
                                paint.setPathEffect(null);
                                break;
                            }
                        default:
                            {
                                int entryCount = entries.size();
                                // A stepped segment is a horizontal run followed by a vertical
                                // jump, drawn as two lines, so it needs 4 points per entry instead
                                // of 2.
                                boolean isStepped = dataSet.mode == EasingType.STEPPED;
                                int pointsPerEntry = isStepped ? 4 : 2;
                                ChartTransformer transformer = ((BarLineChartBase) chart).getTransformer(axisDependency);
                                animator.getClass();
                                paint.setStyle(Paint.Style.STROKE);
                                xBounds.updateVisibleRange(chart, dataSet);
                                // Fills here go straight to canvas through a clip, not into the
                                // offscreen bitmap.
                                if (dataSet.drawFilled && entryCount > 0) {
                                    Path filledPath = this.clipPath;
                                    int startingIndex = xBounds.minIndex;
                                    int endingIndex = xBounds.visibleRange + startingIndex;
                                    int iteration = 0;
                                    int currentStart;
                                    int currentEnd;
                                    // the filled area is drawn in chunks of 128 entries
                                    do {
                                        // Consecutive chunks share their boundary entry, so
                                        // adjacent fills meet without a gap. E.g. minIndex 0 and
                                        // visibleRange 300 give chunks 0–128, 128–256 and 256–300;
                                        // the next start, 384, exceeds the end of 300 and the loop
                                        // stops.
                                        currentStart = iteration * 128 + startingIndex;
                                        currentEnd = currentStart + 128;
                                        if (currentEnd > endingIndex) {
                                            currentEnd = endingIndex;
                                        }
                                        if (currentStart <= currentEnd) {
                                            dataSet.fillFormatter.getClass();
                                            // y of the baseline that the area is closed down to,
                                            // taken from the fill formatter.
                                            float fillMin = ContextKey.getFillLinePosition(dataSet, chart);
                                            boolean steppedFill = dataSet.mode == EasingType.STEPPED;
                                            filledPath.reset();
                                            Entry entry = dataSet.getEntryForIndex(currentStart);
                                            // Each polygon starts on the baseline below the first
                                            // entry, follows the data, and drops back to the
                                            // baseline under the last entry.
                                            filledPath.moveTo(entry.x, fillMin);
                                            float startY = entry.y * 1.0F;
                                            filledPath.lineTo(entry.x, startY);
                                            int index = currentStart + 1;
                                            Entry current = null;
                                            while (index <= currentEnd) {
                                                current = dataSet.getEntryForIndex(index);
                                                if (steppedFill) {
                                                    // In stepped mode an extra point at the new x and
                                                    // the old y forms the horizontal run before the
                                                    // vertical jump.
                                                    filledPath.lineTo(current.x, entry.y * 1.0F);
                                                }
                                                filledPath.lineTo(current.x, current.y * 1.0F);
                                                index++;
                                                entry = current;
                                            }
                                            // current stays null for a one-entry chunk, so the
                                            // polygon has no width and fills nothing.
                                            if (current != null) {
                                                filledPath.lineTo(current.x, fillMin);
                                            }
                                            filledPath.close();
                                            transformer.transformPath(filledPath);
                                            // Keeps the RGB of fillColor and replaces its alpha
                                            // with fillAlpha, e.g. fillColor 0xFF3366CC with
                                            // fillAlpha 0x55 gives 0x553366CC; fillAlpha is
                                            // expected in 0–255, since higher bits shift out of
                                            // the int.
                                            int color = dataSet.fillColor & 0xffffff | dataSet.fillAlpha << 24;
                                            DisplayMetrics displayMetrics = DensityUtils.displayMetrics;
                                            // Clipping and then drawColor paints only inside the
                                            // polygon; restoreToCount removes the clip so later
                                            // drawing is not limited by it.
                                            int save = canvas.save();
                                            canvas.clipPath(filledPath);
                                            canvas.drawColor(color);
                                            canvas.restoreToCount(save);
                                        }
                                        iteration++;
                                    } while (currentStart <= currentEnd);
                                }
                                // With several colours each segment is drawn on its own so it can
                                // take its own colour; with one colour every segment is sent in a
                                // single drawLines call.
                                if (dataSet.colors.size() > 1) {
                                    int length = this.lineBuffer.length;
                                    // Float count of one segment: 4 for straight (two points), 8
                                    // for stepped (four points).
                                    int lineCount = pointsPerEntry * 2;
                                    // Grows the buffer to pointsPerEntry*4 floats, 8 or 16, when
                                    // it cannot hold a segment; the stepped case writes up to
                                    // index 7.
                                    if (length <= lineCount) {
                                        this.lineBuffer = new float[pointsPerEntry * 4];
                                    }
                                    for (int index = xBounds.minIndex; index <= xBounds.visibleRange + xBounds.minIndex; index++) {
                                        Entry entry = dataSet.getEntryForIndex(index);
                                        if (entry != null) {
                                            float[] buffer = this.lineBuffer;
                                            float startX = buffer[0] = entry.x;
                                            float startY = buffer[1] = entry.y * 1.0F;
                                            // Entries before maxIndex pair with the next entry;
                                            // the last becomes a zero-length segment from the
                                            // point to itself.
                                            if (index < xBounds.maxIndex) {
                                                Entry next = dataSet.getEntryForIndex(index + 1);
                                                if (next == null) {
                                                    break;
                                                }
                                                float nextX = next.x;
                                                float[] points = this.lineBuffer;
                                                if (isStepped) {
                                                    points[2] = nextX;
                                                    // Stepped: a horizontal line at this y to the next
                                                    // x, then a vertical line at the next x up to the
                                                    // next y.
                                                    float stepY = points[3] = points[1];
                                                    points[4] = nextX;
                                                    points[5] = stepY;
                                                    points[6] = nextX;
                                                    points[7] = next.y * 1.0F;
                                                } else {
                                                    points[2] = nextX;
                                                    points[3] = next.y * 1.0F;
                                                }
                                            } else {
                                                buffer[2] = startX;
                                                buffer[3] = startY;
                                            }
                                            // Converts the buffer in place from value coordinates
                                            // to pixels.
                                            transformer.mapPoints(this.lineBuffer);
                                            // Once a segment starts past the right edge, the
                                            // remaining entries are not drawn.
                                            if (!viewPort.isRightEdgeVisible(this.lineBuffer[0])) {
                                                break;
                                            }
                                            // Segments ending left of the content area are
                                            // skipped, and the loop goes on.
                                            if (viewPort.isLeftEdgeVisible(this.lineBuffer[2])) {
                                                float[] points = this.lineBuffer;
                                                float topY = points[1];
                                                RectF contentRect = viewPort.contentRect;
                                                // A segment is skipped only when its start y is
                                                // above the content top and its end y, truncated to
                                                // two decimals (412.3456 becomes 412.34), is below
                                                // the bottom.
                                                if (!(contentRect.top <= topY)) {
                                                    float bottomY = (int) (points[3] * 100.0F) / 100.0F;
                                                    if (!(contentRect.bottom >= bottomY)) {
                                                        continue;
                                                    }
                                                }
                                                ArrayList colors = dataSet.colors;
                                                // Colours cycle by entry index, e.g. index 5 with 3
                                                // colours uses colors[2].
                                                paint.setColor(((Integer) colors.get(index % colors.size())).intValue());
                                                canvas.drawLines(this.lineBuffer, 0, lineCount, paint);
                                            }
                                        }
                                    }
                                } else {
                                    // Single colour: every visible segment is packed into
                                    // lineBuffer and drawn in one drawLines call.
                                    int length = this.lineBuffer.length;
                                    int totalPoints = entryCount * pointsPerEntry;
                                    // Needs two floats per point for all entries and, when short,
                                    // allocates twice that; e.g. 50 straight entries need 200
                                    // floats, so a smaller buffer is replaced by one of 400.
                                    if (length < Math.max(totalPoints, pointsPerEntry) * 2) {
                                        this.lineBuffer = new float[Math.max(totalPoints, pointsPerEntry) * 4];
                                    }
                                    if (dataSet.getEntryForIndex(xBounds.minIndex) != null) {
                                        int index = xBounds.minIndex;
                                        int bufferIndex = 0;
                                        for (; index <= xBounds.visibleRange + xBounds.minIndex; index++) {
                                            // Each entry pairs with the one before it, so index 0
                                            // pairs with itself and gives a zero-length first
                                            // segment.
                                            Entry previous = dataSet.getEntryForIndex(index == 0 ? 0 : index - 1);
                                            Entry current = dataSet.getEntryForIndex(index);
                                            // A null on either side adds no points, and
                                            // bufferIndex stays where it is.
                                            if (previous != null && current != null) {
                                                float[] buffer = this.lineBuffer;
                                                buffer[bufferIndex] = previous.x;
                                                int position = bufferIndex + 2;
                                                float previousY = previous.y * 1.0F;
                                                buffer[bufferIndex + 1] = previousY;
                                                float currentX = current.x;
                                                // Stepped layout per entry is prev, (cur.x, prev.y),
                                                // (cur.x, prev.y), cur, giving a horizontal then a
                                                // vertical line; straight layout is just prev, cur.
                                                if (isStepped) {
                                                    buffer[position] = currentX;
                                                    buffer[bufferIndex + 3] = previousY;
                                                    buffer[bufferIndex + 4] = currentX;
                                                    position = bufferIndex + 6;
                                                    buffer[bufferIndex + 5] = previousY;
                                                }
                                                int yPosition = position + 1;
                                                buffer[position] = currentX;
                                                position += 2;
                                                buffer[yPosition] = current.y * 1.0F;
                                                bufferIndex = position;
                                            }
                                        }
                                        if (bufferIndex > 0) {
                                            transformer.mapPoints(this.lineBuffer);
                                            // Float count to draw is (visibleRange+1) entries
                                            // times pointsPerEntry points times 2, e.g.
                                            // visibleRange 9 in straight mode gives 40.
                                            int size = Math.max((xBounds.visibleRange + 1) * pointsPerEntry, pointsPerEntry) * 2;
                                            paint.setColor(((Integer) dataSet.colors.get(0)).intValue());
                                            canvas.drawLines(this.lineBuffer, 0, size, paint);
                                        }
                                    }
                                }
                                paint.setPathEffect(null);
                                break;
                            }
                    }
                    paint.setPathEffect(null);
                }
            }
        }
        // Copies the offscreen bitmap, holding any curved lines and their fills, onto the chart
        // canvas at its origin.
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
    }

    /**
     * Closes a line path down to the fill baseline: it extends to the baseline under the last
     * visible entry, runs back under the first, closes, converts to pixels, and floods the
     * enclosed area with fillColor at fillAlpha through a temporary clip. The path passed in must
     * still be in value coordinates, and xBounds must already be updated for this data set.
     */
    public final void drawFill(Canvas canvas, LineDataSet lineDataSet, Path path, ChartTransformer chartTransformer, ListenerHelper xBounds) {
        ContextKey contextKey = lineDataSet.fillFormatter;
        LineChartView chart = this.chart;
        contextKey.getClass();
        float fillMin = ContextKey.getFillLinePosition(lineDataSet, chart);
        path.lineTo(lineDataSet.getEntryForIndex(xBounds.minIndex + xBounds.visibleRange).x, fillMin);
        path.lineTo(lineDataSet.getEntryForIndex(xBounds.minIndex).x, fillMin);
        path.close();
        chartTransformer.transformPath(path);
        int fillColor = lineDataSet.fillColor;
        int color = lineDataSet.fillAlpha << 24 | fillColor & 0xffffff;
        DisplayMetrics displayMetrics = DensityUtils.displayMetrics;
        int save = canvas.save();
        canvas.clipPath(path);
        canvas.drawColor(color);
        canvas.restoreToCount(save);
    }

    /**
     * Draws circle markers at each visible entry of data sets with drawCircles set, stamping
     * bitmaps prerendered per circle colour and cached per data set.
     */
    @Override
    public final void drawExtras(Canvas canvas) {
        this.renderPaint.setStyle(Paint.Style.FILL);
        this.scopeContext.getClass();
        float[] pointBuffer = this.pointBuffer;
        // Shared counter for building one cache's bitmaps; it is reset to 0 after each data set so
        // the next set starts at its first colour.
        int circleIndex = 0;
        pointBuffer[0] = 0.0F;
        pointBuffer[1] = 0.0F;
        LineChartView chart = this.chart;
        ArrayList dataSets = chart.getLineData().dataSets;
        int setIndex = 0;
        while (setIndex < dataSets.size()) {
            LineDataSet dataSet = (LineDataSet) dataSets.get(setIndex);
            if (dataSet.visible && dataSet.drawCircles && dataSet.entries.size() != 0) {
                this.fillPaint.setColor(dataSet.circleHoleColor);
                ChartTransformer chartTransformer = ((BarLineChartBase) chart).getTransformer(dataSet.axisDependency);
                ListenerHelper xBounds = this.xBounds;
                xBounds.updateVisibleRange(chart, dataSet);
                float circleRadius = dataSet.circleRadius;
                boolean drawHole = dataSet.drawCircleHole;
                float holeRadius = dataSet.circleHoleRadius;
                // A hole is drawn only when enabled and its radius lies strictly between 0 and the
                // circle radius.
                boolean drawCircleHole = drawHole && holeRadius < circleRadius && holeRadius > 0.0F;
                // 1122867 (0x112233) marks a hole without color, which is cut out of the circle
                boolean drawTransparentHole = drawCircleHole && dataSet.circleHoleColor == 1122867;
                HashMap circleCache = this.circleCache;
                CircleCache cache;
                // A cache is created and stored the first time a data set is seen.
                if (circleCache.containsKey(dataSet)) {
                    cache = (CircleCache) circleCache.get(dataSet);
                } else {
                    cache = new CircleCache(this);
                    circleCache.put(dataSet, cache);
                }
                cache.getClass();
                int colorCount = dataSet.circleColors.size();
                Bitmap[] bitmaps = cache.circleBitmaps;
                // Bitmaps are built only when the cache is new or the number of circle colours has
                // changed; with the same count, the existing bitmaps are kept as they are.
                fillCache: {
                    if (bitmaps == null) {
                        cache.circleBitmaps = new Bitmap[colorCount];
                    } else {
                        if (bitmaps.length == colorCount) {
                            break fillCache;
                        }
                        cache.circleBitmaps = new Bitmap[colorCount];
                    }
                    int size = dataSet.circleColors.size();
                    float radius = dataSet.circleRadius;
                    for (; circleIndex < size; circleIndex++) {
                        Bitmap.Config config = Bitmap.Config.ARGB_4444;
                        // Side is 2.1 times the radius, truncated, e.g. radius 10 gives a 21-pixel
                        // square around a 20-pixel circle.
                        int bitmapSize = (int) (radius * 2.1);
                        Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, config);
                        Canvas circleCanvas = new Canvas(bitmap);
                        cache.circleBitmaps[circleIndex] = bitmap;
                        LineRenderer renderer = cache.renderer;
                        // Each bitmap is painted with the shared renderPaint, set to FILL at the
                        // start of drawExtras, whose colour is changed here per bitmap.
                        renderer.renderPaint.setColor(((Integer) dataSet.circleColors.get(circleIndex)).intValue());
                        Paint paint = renderer.renderPaint;
                        if (drawTransparentHole) {
                            Path path = cache.circlePathBuffer;
                            path.reset();
                            // Outer circle clockwise, inner counter-clockwise: under the path's
                            // default non-zero winding fill the inner area cancels, leaving a ring
                            // with a see-through centre.
                            path.addCircle(radius, radius, radius, Path.Direction.CW);
                            path.addCircle(radius, radius, holeRadius, Path.Direction.CCW);
                            circleCanvas.drawPath(path, paint);
                        } else {
                            circleCanvas.drawCircle(radius, radius, radius, paint);
                            if (drawCircleHole) {
                                // Otherwise the hole is painted over the circle in circleHoleColor
                                // with fillPaint.
                                circleCanvas.drawCircle(radius, radius, holeRadius, renderer.fillPaint);
                            }
                        }
                    }
                }
                int range = xBounds.visibleRange;
                int index = xBounds.minIndex;
                int endIndex = range + index;
                for (; index <= endIndex; index++) {
                    Entry entry = dataSet.getEntryForIndex(index);
                    // A missing entry ends the markers for this data set.
                    if (entry == null) {
                        break;
                    }
                    pointBuffer[0] = entry.x;
                    pointBuffer[1] = entry.y * 1.0F;
                    chartTransformer.mapPoints(pointBuffer);
                    float pixelX = pointBuffer[0];
                    ContinuationCallback viewPort = (ContinuationCallback) viewPortHandler;
                    // Past the right edge, the remaining entries are not drawn.
                    if (!viewPort.isRightEdgeVisible(pixelX)) {
                        break;
                    }
                    if (viewPort.isLeftEdgeVisible(pointBuffer[0]) && viewPort.isVerticallyVisible(pointBuffer[1])) {
                        Bitmap[] circleBitmaps = cache.circleBitmaps;
                        // Bitmaps cycle by entry index, e.g. index 7 with 3 bitmaps uses
                        // bitmaps[1]; circleColors must not be empty, since the modulo divides by
                        // the bitmap count.
                        Bitmap bitmap = circleBitmaps[index % circleBitmaps.length];
                        if (bitmap != null) {
                            // Offset by the radius so the circle's centre, at (radius, radius) in
                            // the bitmap, lands on the point.
                            canvas.drawBitmap(bitmap, pointBuffer[0] - circleRadius, pointBuffer[1] - circleRadius, null);
                        }
                    }
                }
            }
            setIndex++;
            circleIndex = 0;
        }
    }

    /**
     * For data sets with drawValues or drawIcons and at least one entry, when
     * isDrawingValuesAllowed permits, maps visible entries to pixels and writes each formatted y
     * value above its point when drawValues is set.
     */
    @Override
    public final void drawValues(Canvas canvas) {
        LineChartView chart = this.chart;
        if (isDrawingValuesAllowed(chart)) {
            ArrayList dataSets = chart.getLineData().dataSets;
            for (int i = 0; i < dataSets.size(); i++) {
                LineDataSet dataSet = (LineDataSet) dataSets.get(i);
                if (dataSet.visible && (dataSet.drawValues || dataSet.drawIcons) && dataSet.entries.size() >= 1) {
                    Paint paint = this.valuePaint;
                    paint.setTypeface(null);
                    paint.setTextSize(dataSet.valueTextSize);
                    ChartTransformer chartTransformer = ((BarLineChartBase) chart).getTransformer(dataSet.axisDependency);
                    // Lift above the point: 1.75 times the circle radius, halved when circles are
                    // off, truncated; e.g. radius 4 gives 7 pixels, or 3 without circles.
                    int valueOffset = (int) (dataSet.circleRadius * 1.75F);
                    if (!dataSet.drawCircles) {
                        valueOffset /= 2;
                    }
                    ListenerHelper xBounds = this.xBounds;
                    xBounds.updateVisibleRange(chart, dataSet);
                    this.scopeContext.getClass();
                    int minIndex = xBounds.minIndex;
                    // Two floats for each entry from minIndex to maxIndex inclusive, e.g. minIndex
                    // 10 and maxIndex 19 give 20.
                    int count = ((int) ((xBounds.maxIndex - minIndex) * 1.0F) + 1) * 2;
                    // The transformer's scale array serves as scratch space and is reallocated
                    // only when its length differs.
                    if (chartTransformer.scale.length != count) {
                        chartTransformer.scale = new float[count];
                    }
                    float[] positions = chartTransformer.scale;
                    for (int j = 0; j < count; j += 2) {
                        Entry entry = dataSet.getEntryForIndex(j / 2 + minIndex);
                        if (entry != null) {
                            positions[j] = entry.x;
                            positions[j + 1] = entry.y * 1.0F;
                        } else {
                            positions[j] = 0.0F;
                            positions[j + 1] = 0.0F;
                        }
                    }
                    // Builds the value-to-pixel matrix applied in the order content, touch,
                    // offset, and maps every position in place.
                    Matrix spareMatrix = chartTransformer.spareMatrix;
                    spareMatrix.set(chartTransformer.contentMatrix);
                    spareMatrix.postConcat(chartTransformer.viewport.touchMatrix);
                    spareMatrix.postConcat(chartTransformer.offsetMatrix);
                    spareMatrix.mapPoints(positions);
                    EntryValueFormatter formatter = dataSet.valueFormatter;
                    // Falls back to the shared default formatter when the data set has none.
                    if (formatter == null) {
                        formatter = DensityUtils.defaultValueFormatter;
                    }
                    MPPointF iconsOffset = dataSet.iconsOffset;
                    // Pooled point holding the icon offset converted from dp to pixels; it goes
                    // back to the pool through recycleInstance after the loop.
                    MPPointF offset = (MPPointF) MPPointF.pool.get();
                    float offsetX = offset.x = iconsOffset.x;
                    offset.y = iconsOffset.y;
                    offset.x = DensityUtils.convertDpToPixel(offsetX);
                    offset.y = DensityUtils.convertDpToPixel(offset.y);
                    for (int k = 0; k < positions.length; k += 2) {
                        float x = positions[k];
                        float y = positions[k + 1];
                        ContinuationCallback viewPort = (ContinuationCallback) viewPortHandler;
                        // Stops at the first position past the right edge.
                        if (!viewPort.isRightEdgeVisible(x)) {
                            break;
                        }
                        if (viewPort.isLeftEdgeVisible(x) && viewPort.isVerticallyVisible(y)) {
                            int pointIndex = k / 2;
                            Entry entry = dataSet.getEntryForIndex(xBounds.minIndex + pointIndex);
                            if (dataSet.drawValues) {
                                formatter.getClass();
                                String text = formatter.format(entry.y);
                                ArrayList valueColors = dataSet.valueColors;
                                // Value colours cycle by position within the visible range, with
                                // pointIndex 0 at minIndex; e.g. 2 colours and pointIndex 3 use
                                // valueColors[1].
                                int color = (Integer) valueColors.get(pointIndex % valueColors.size());
                                Paint textPaint = this.valuePaint;
                                textPaint.setColor(color);
                                // The text baseline sits valueOffset pixels above the point.
                                canvas.drawText(text, x, y - valueOffset, textPaint);
                            }
                            entry.getClass();
                        }
                    }
                    MPPointF.recycleInstance(offset);
                }
            }
        }
    }

    /**
     * For each highlight, finds the closest entry in its data set and draws vertical and
     * horizontal lines through that entry's pixel position across the content area, using the data
     * set's highlight colour and width.
     */
    @Override
    public final void drawHighlighted(Canvas canvas, Highlight[] arrhighlight) {
        LineChartView chart = this.chart;
        ReceiverValue lineData = chart.getLineData();
        for (Highlight highlight : arrhighlight) {
            LineDataSet dataSet = (LineDataSet) lineData.getDataSetByIndex(highlight.dataSetIndex);
            // Highlights whose index has no data set, or whose set has highlighting off, are
            // ignored.
            if (dataSet != null && dataSet.highlightEnabled) {
                SnapMode rounding = SnapMode.CLOSEST;
                Entry entry = dataSet.getEntryForXValue(highlight.x, highlight.y, rounding);
                if (entry != null) {
                    float entryIndex = dataSet.entries.indexOf(entry);
                    float entryCount = dataSet.entries.size();
                    this.scopeContext.getClass();
                    // Only entries whose index is below the entry count are drawn.
                    if (!(entryIndex >= entryCount * 1.0F)) {
                        ChartTransformer chartTransformer = ((BarLineChartBase) chart).getTransformer(dataSet.axisDependency);
                        float entryX = entry.x;
                        float entryY = entry.y;
                        this.scopeContext.getClass();
                        PointD pointD = chartTransformer.getPixelForValues(entryX, entryY * 1.0F);
                        float pixelX = (float) pointD.x;
                        float pixelY = (float) pointD.y;
                        this.highlightPaint.setColor(dataSet.highlightColor);
                        this.highlightPaint.setStrokeWidth(dataSet.highlightLineWidth);
                        this.highlightPaint.setPathEffect(null);
                        boolean drawVertical = dataSet.drawVerticalHighlight;
                        ContinuationCallback viewPort = (ContinuationCallback) viewPortHandler;
                        Path highlightPath = this.highlightPath;
                        if (drawVertical) {
                            highlightPath.reset();
                            // The vertical line spans the content area from top to bottom at the
                            // entry's x.
                            highlightPath.moveTo(pixelX, viewPort.contentRect.top);
                            highlightPath.lineTo(pixelX, viewPort.contentRect.bottom);
                            canvas.drawPath(highlightPath, this.highlightPaint);
                        }
                        if (dataSet.drawHorizontalHighlight) {
                            highlightPath.reset();
                            highlightPath.moveTo(viewPort.contentRect.left, pixelY);
                            highlightPath.lineTo(viewPort.contentRect.right, pixelY);
                            canvas.drawPath(highlightPath, this.highlightPaint);
                        }
                    }
                }
            }
        }
    }
}
