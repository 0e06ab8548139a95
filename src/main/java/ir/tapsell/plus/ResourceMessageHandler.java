/*
 * Handler callback whose behaviour depends on kind. For any kind other than 0, a message with what
 * 1 recycles the Glide Resource in obj and reports it as handled; other codes return false so the
 * Handler's own handleMessage runs.
 */
package ir.tapsell.plus;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.request.target.PreloadTarget;

public final class ResourceMessageHandler implements Handler.Callback {
    public final int kind;

    public ResourceMessageHandler(int i) {
        this.kind = i;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                if (message.what == 1) {
                    ((PreloadTarget) message.obj).getClass();
                    throw null;
                }
                // Codes other than 1 are left unhandled for kind 0.
                return false;
            default:
                int what = message.what;
                boolean handled = true;
                if (what == 1) {
                    ((Resource) message.obj).recycle();
                } else {
                    handled = false;
                }
                return handled;
        }
    }
}
