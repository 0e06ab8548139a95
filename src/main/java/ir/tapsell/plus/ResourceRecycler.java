/*
 * Recycles Glide resources on the calling thread only when no recycle is already in progress and
 * isRecyclable is false. A nested or flagged call instead sends message 1 with the resource to a
 * main-looper Handler. The method is synchronized, so the recycling flag is read and written under
 * the instance lock.
 */
package ir.tapsell.plus;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.engine.Resource;

public final class ResourceRecycler {
    public final Object handler;
    public boolean recycling;

    public ResourceRecycler() {
        this.handler = new Handler(Looper.getMainLooper(), new ResourceMessageHandler(1));
    }

    public ResourceRecycler(String str, boolean z) {
        this.handler = str;
        this.recycling = z;
    }

    public synchronized void recycle(Resource<?> resourcePosition, boolean isRecyclable) {
        if (recycling || isRecyclable) {
            ((Handler) handler).obtainMessage(1, resourcePosition).sendToTarget();
        } else {
            // recycling is set around the direct call, so a recycle triggered from inside it is
            // posted rather than run nested.
            recycling = true;
            resourcePosition.recycle();
            recycling = false;
        }
    }
}
