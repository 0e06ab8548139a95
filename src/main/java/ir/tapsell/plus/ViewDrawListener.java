/*
 * On every draw pass of the watched view, builds an ErrorListener with this listener in both
 * object slots and mode 1, then posts it to the object returned by Glide's Util.f().
 */
package ir.tapsell.plus;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.util.Util;

public final class ViewDrawListener implements ViewTreeObserver.OnDrawListener {
    public final com.bumptech.glide.manager.c requestManager;
    public final View view;

    public ViewDrawListener(com.bumptech.glide.manager.c requestManager, View view) {
        this.requestManager = requestManager;
        this.view = view;
    }

    @Override
    public final void onDraw() {
        ErrorListener listener = new ErrorListener(
                this,
                this,
                1
        );
        // A new ErrorListener is created and posted on each draw, so one post happens for each
        // frame drawn.
        Util.f().post(listener);
    }
}
