/*
 * Feeds touches on three areas of a yuku.ambilwarna.a picker into the float array n, which is
 * later passed to Color.HSVToColor. kind 0 turns vertical position into the hue in n[0], kind 1
 * into an alpha stored in o, and any other kind turns x and y into saturation n[1] and value n[2].
 * Each case clamps the coordinate to the measured size of a picker view, stores the value, calls a
 * picker method and recolors view i. Only down, move and up actions are handled; other actions
 * return false and are not consumed.
 */
package ir.tapsell.plus;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

public final class ColorPickerTouchListener implements View.OnTouchListener {
    public final int kind;
    public final yuku.ambilwarna.a picker;

    public ColorPickerTouchListener(yuku.ambilwarna.a colorPickerDialog, int i) {
        this.kind = i;
        this.picker = colorPickerDialog;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GradientDrawable gradientDrawable;
        switch (this.kind) {
            case 0:
                // Actions 0, 1 and 2 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_MOVE.
                if (motionEvent.getAction() != 2 && motionEvent.getAction() != 0 && motionEvent.getAction() != 1) {
                    return false;
                }
                float y = motionEvent.getY();
                if (y < 0.0f) {
                    y = 0.0f;
                }
                yuku.ambilwarna.a colorPickerDialog = this.picker;
                // A y past the bottom is pulled just inside it, so the hue ends slightly above 0
                // instead of at 0.
                if (y > colorPickerDialog.d.getMeasuredHeight()) {
                    y = colorPickerDialog.d.getMeasuredHeight() - 0.001f;
                }
                // The top maps to 360 and the bottom to 0; for example, height 360 and y=90 give
                // 270. A measured height of 0 makes the result non-finite.
                float hue = 360.0f - ((360.0f / colorPickerDialog.d.getMeasuredHeight()) * y);
                // 360 and 0 are the same hue, so folding 360 to 0 keeps the value in [0, 360).
                if (hue == 360.0f) {
                    hue = 0.0f;
                }
                colorPickerDialog.n[0] = hue;
                colorPickerDialog.e.setHue(hue);
                colorPickerDialog.c();
                colorPickerDialog.i.setBackgroundColor(yuku.ambilwarna.a.a(colorPickerDialog));
                // Two-stop gradient from the current opaque HSV color at the top to color 0, fully
                // transparent, at the bottom.
                int[] iArr = new int[2];
                iArr[0] = Color.HSVToColor(colorPickerDialog.n);
                iArr[1] = 0;
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, iArr);
                colorPickerDialog.j.setBackgroundDrawable(gradientDrawable);
                break;
            case 1:
                if (motionEvent.getAction() != 2 && motionEvent.getAction() != 0 && motionEvent.getAction() != 1) {
                    return false;
                }
                float y2 = motionEvent.getY();
                if (y2 < 0.0f) {
                    y2 = 0.0f;
                }
                yuku.ambilwarna.a colorPickerDialog2 = this.picker;
                if (y2 > colorPickerDialog2.l.getMeasuredHeight()) {
                    y2 = colorPickerDialog2.l.getMeasuredHeight() - 0.001f;
                }
                // The top maps to 255 and the bottom to 0; for example, height 200 and y=100 give
                // round(255 - 127.5) = 128. The result is stored in o as well as used below.
                int alpha = colorPickerDialog2.o = Math.round(255.0f - ((255.0f / colorPickerDialog2.l.getMeasuredHeight()) * y2));
                colorPickerDialog2.b();
                // Puts alpha in the top byte and keeps the low 24 RGB bits of the color from
                // yuku.ambilwarna.a.a; for example, alpha 128 gives 0x80RRGGBB.
                colorPickerDialog2.i.setBackgroundColor((alpha << 24) | (yuku.ambilwarna.a.a(colorPickerDialog2) & 16777215));
                break;
            default:
                if (motionEvent.getAction() != 2 && motionEvent.getAction() != 0 && motionEvent.getAction() != 1) {
                    return false;
                }
                float x = motionEvent.getX();
                float y3 = motionEvent.getY();
                if (x < 0.0f) {
                    x = 0.0f;
                }
                yuku.ambilwarna.a colorPickerDialog3 = this.picker;
                // Unlike the other cases, x and y may equal the width and height exactly, so the
                // edges give exactly 1.0 and 0.0.
                if (x > colorPickerDialog3.e.getMeasuredWidth()) {
                    x = colorPickerDialog3.e.getMeasuredWidth();
                }
                if (y3 < 0.0f) {
                    y3 = 0.0f;
                }
                if (y3 > colorPickerDialog3.e.getMeasuredHeight()) {
                    y3 = colorPickerDialog3.e.getMeasuredHeight();
                }
                // Left to right gives saturation 0 to 1, and top to bottom gives value 1 to 0; for
                // example, width 200 and x=50 give 0.25.
                colorPickerDialog3.n[1] = (1.0f / colorPickerDialog3.e.getMeasuredWidth()) * x;
                colorPickerDialog3.n[2] = 1.0f - ((1.0f / colorPickerDialog3.e.getMeasuredHeight()) * y3);
                colorPickerDialog3.d();
                colorPickerDialog3.i.setBackgroundColor(yuku.ambilwarna.a.a(colorPickerDialog3));
                break;
        }
        // Returning true consumes the handled event, so later move and up events keep arriving at
        // this listener.
        return true;
    }
}
