/*
 * Thin static wrappers over Android Icon and StaticLayout.Builder calls.
 */
package ir.tapsell.plus;

import android.graphics.drawable.Icon;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public abstract class LayoutCompatUtils {
    public static Icon createIconFromBytes(byte[] iconBytes, int len) {
        // Only bytes from offset 0 up to len are used, so a larger buffer can be passed.
        return Icon.createWithData(iconBytes, 0, len);
    }

    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence charSequence, int i, TextPaint textPaint) {
        // The text from 0 to i is laid out with the maximum int width, so width alone never forces
        // a line wrap.
        return StaticLayout.Builder.obtain(charSequence, 0, i, textPaint, Integer.MAX_VALUE);
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }
}
