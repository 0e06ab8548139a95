/*
 * Tracks a content rectangle inside a view and clamps a transformation matrix to scale and
 * translation limits. setContentBounds derives the content rectangle from the stored view size and
 * four offsets. applyMatrix and constrainMatrix then use that rectangle to keep a caller's matrix
 * inside the limits. The scratch matrix and value array are fields reused on every call.
 */
package ir.tapsell.plus;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ContinuationCallback {
    public final Matrix baseMatrix = new Matrix();
    public final RectF contentRect = new RectF();     
    public float contentWidth = 0;                            
    public float contentHeight = 0;                          
    public float minScaleY = 1f;                      
    public float maxScaleY = Float.MAX_VALUE;                       
    public float minScaleX = 1f;                      
    public float maxScaleX = Float.MAX_VALUE;                       
    public float scaleX = 1f;                         
    public float scaleY = 1f;                         

    public float transX = 0f;

    public float transXLimit = 0f;                            

    public float transYLimit = 0f;

    public final Matrix tempMatrix = new Matrix();

    /**
     * Scratch array reused by every constrainMatrix call for the matrix's nine values.
     */
    public final float[] matrixValues = new float[9];


    /**
     * True only when scaleX is at or below minScaleX and minScaleX is at most 1. For example,
     * scaleX 1 with minScaleX 1 gives true, and scaleX 1.5 gives false.
     */
    public final boolean isScaleXInRange() {
        return !(scaleX > minScaleX) && !(minScaleX > 1f);
    }

    public final boolean isScaleYInRange() {
        return !(scaleY > minScaleY) && !(minScaleY > 1f);
    }


    public final boolean isLeftEdgeVisible(float contentWidth) {
        return contentRect.left <= contentWidth + 1f;
    }

    public final boolean isRightEdgeVisible(float contentWidth) {
        // Multiplying by 100, truncating to int and dividing again cuts the width to two decimals:
        // 123.456 becomes 123.45. The right edge then passes if it is at least 122.45.
        float viewportWidth = (int) (100 * contentWidth) / (float) (100);
        return contentRect.right >= viewportWidth - 1f;
    }

    public final boolean isVerticallyVisible(float contentHeight) {
        float viewportHeight = (int) ((contentHeight * 100)) / (float) 100;
        // The top is compared with the raw height, but the bottom is compared with the height cut
        // to two decimals.
        return contentRect.top <= contentHeight && contentRect.bottom >= viewportHeight;
    }



    /**
     * Clamps scale first and then translation, because the translation limits depend on the
     * clamped scale. Example: width 100, scaleX 2, transXLimit 0 gives translate-X limits of -100
     * to 0, so 30 becomes 0 and -150 becomes -100. Height 200, scaleY 2, transYLimit 0 gives
     * translate-Y limits of 0 to 200. A null rectangle counts as zero size. Only the X translation
     * is kept in a field.
     */
    public final void constrainMatrix(RectF contentRect, Matrix matrix) {
        float _transX, _transY;
        float _scaleX, _scaleY;
        float width, height;

        float[] arr = matrixValues;
        matrix.getValues(arr);

        _transX = arr[Matrix.MTRANS_X];
        _scaleX = arr[Matrix.MSCALE_X];
        _transY = arr[Matrix.MTRANS_Y];
        _scaleY = arr[Matrix.MSCALE_Y];

        this.scaleX = Math.min(Math.max(this.minScaleX, _scaleX), this.maxScaleX);
        this.scaleY = Math.min(Math.max(this.minScaleY, _scaleY), this.maxScaleY);

        if (contentRect != null) {
            width = contentRect.width();
            height = contentRect.height();
        } else {
            width = 0;
            height = 0;
        }
        float minTransX = -width * (this.scaleX - 1f) - this.transXLimit;
        float  maxTransX = this.transXLimit;
        float minTransY = height * (this.scaleY - 1f) + this.transYLimit;
        float maxTransY = -this.transYLimit;
        float _finalTransX = Math.min(Math.max(_transX, minTransX), maxTransX);
        // The Y clamp uses min then max, the reverse of X, so Y stays between maxTransY and
        // minTransY.
        float _finalTransY = Math.max(Math.min(_transY, minTransY), maxTransY);

        this.transX = _finalTransX;

        arr[Matrix.MTRANS_X] = _finalTransX;
        arr[Matrix.MSCALE_X] = this.scaleX;
        arr[Matrix.MTRANS_Y] = _finalTransY;
        arr[Matrix.MSCALE_Y] = this.scaleY;

        matrix.setValues(arr);
    }

    /**
     * With bounds set by setContentBounds, this returns the offsetBottom that was passed to it.
     */
    public final float getBottomOffset() {
        return contentHeight - contentRect.bottom;
    }


    /**
     * The caller's matrix is copied into baseMatrix, clamped there, and then copied back, so the
     * caller's matrix ends up holding the clamped values.
     */
    public final void applyMatrix(Matrix matrix, View image, boolean alsoInvalidate) {
        Matrix matrixBefore = baseMatrix;
        matrixBefore.set(matrix);
        constrainMatrix(contentRect, matrixBefore);
        if (alsoInvalidate) image.invalidate();
        matrix.set(matrixBefore);
    }

    /**
     * The rectangle is inset from the stored view size: contentWidth 500 with offsets left 10 and
     * right 20 gives left 10 and right 480.
     */
    public final void setContentBounds(float offsetLeft, float offsetRight, float offsetTop, float offsetBottom) {
        this.contentRect.set(
                offsetLeft,
                offsetTop,
                this.contentWidth - offsetRight,
                this.contentHeight - offsetBottom
        );
    }
}
