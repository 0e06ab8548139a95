/*
 * Glide Resource over one of two values chosen by kind: 0 wraps an AnimatedImageDrawable reported
 * as Drawable, and any other kind wraps a Bitmap. Each method switches on kind and casts value to
 * match, so the object passed in must fit the kind or a ClassCastException follows on first use.
 */
package ir.tapsell.plus;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

public final class ResourceWrapper implements Resource {
    public final int kind;
    public final Object value;

    public ResourceWrapper(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    private final void noOp() {
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return Drawable.class;
            default:
                return Bitmap.class;
        }
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (AnimatedImageDrawable) this.value;
            default:
                return (Bitmap) this.value;
        }
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final int getSize() {
        switch (this.kind) {
            case 0:
                int intrinsicWidth = ((AnimatedImageDrawable) this.value).getIntrinsicWidth();
                int intrinsicHeight = ((AnimatedImageDrawable) this.value).getIntrinsicHeight();
                // Estimates bytes as width times height times 4 for ARGB_8888, doubled: a 100 by
                // 50 drawable reports 4 × 5000 × 2 = 40000.
                return Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * (intrinsicHeight * intrinsicWidth) * 2;
            default:
                // The bitmap size comes from Glide's own byte-size helper for that bitmap.
                return Util.getBitmapByteSize((Bitmap) this.value);
        }
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final void recycle() {
        switch (this.kind) {
            case 0:
                ((AnimatedImageDrawable) this.value).stop();
                ((AnimatedImageDrawable) this.value).clearAnimationCallbacks();
                return;
            // Bitmap wrappers do nothing on recycle, leaving the bitmap itself untouched.
            default:
                return;
        }
    }
}
