/*
 * Layout listener that runs once, after the first global layout. It calls the picker's c and d
 * methods, and also b when the picker's flag b is set. When the flag is set, it gives view j a
 * top-to-bottom gradient from Color.HSVToColor(n) to fully transparent. It then unregisters
 * itself.
 */
package ir.tapsell.plus;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewTreeObserver;

public final class PickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final yuku.ambilwarna.a picker;
    public final View view;

    public PickerLayoutListener(yuku.ambilwarna.a picker, View view) {
        this.picker = picker;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        yuku.ambilwarna.a picker = this.picker;
        picker.c();
        boolean showAlpha = picker.b;
        if (showAlpha) {
            picker.b();
        }
        picker.d();
        if (showAlpha) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.HSVToColor(picker.n), 0});
            picker.j.setBackgroundDrawable(gradientDrawable);
        }
        // Unregistering makes this run once; otherwise every later layout pass would repeat it.
        this.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
