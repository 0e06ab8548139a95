/*
 * Glide target that keeps one decoded frame bitmap and, once it is ready, posts message what=1
 * carrying this target to the handler at targetTime. The index and bitmap travel with the target,
 * so the handler reads them from the message object.
 */
package ir.tapsell.plus;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class FrameTarget extends CustomTarget {
    public final Handler handler;
    public final int index;
    public final long targetTime;
    public Bitmap resource;

    public FrameTarget(Handler handler, int i, long j) {
        this.handler = handler;
        this.index = i;
        this.targetTime = j;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // After Glide clears the load, a handler still holding this target will find resource
        // null.
        this.resource = null;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        this.resource = (Bitmap) resource;
        Handler handler = this.handler;
        // targetTime is an absolute time on the uptimeMillis clock, as sendMessageAtTime expects,
        // not a delay.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.targetTime);
    }
}
