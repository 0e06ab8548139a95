/*
 * Abstract style holder. Its constructor enables it and sets stroke and border width 5, a text
 * size of 10 dp converted to pixels, and black color; applyLargeTextSize raises the text size to
 * 12 dp.
 */
package ir.tapsell.plus;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class StyleBase {

    public boolean enabled;
    public float strokeWidth;
    public float borderWidth;
    public float textSize;
    public int color;

    public StyleBase() {
        this.enabled = true;
        this.strokeWidth = 5f;
        this.borderWidth = 5f;
        this.textSize = Utils.convertDpToPixel(10f);
        this.color = Color.BLACK;
    }

    /**
     * تنظیم اندازه متن بزرگ‌تر
     */
    public final void applyLargeTextSize() {
        this.textSize = Utils.convertDpToPixel(12f);
    }
}
