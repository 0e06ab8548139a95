/*
 * Routes MediaPlayer errors to one of two static handlers chosen by kind, casting the stored
 * target to that handler's class.
 */
package ir.tapsell.plus;

import android.media.MediaPlayer;

import ir.tapsell.sdk.advertiser.TapsellAdActivity;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final Object target;

    public MediaErrorListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        switch (this.kind) {
            case 0:
                // Kind 0 requires a TapsellAdActivity target, and any other kind requires a
                // VideoAdPlayer; a mismatch throws ClassCastException. The boolean returned tells
                // MediaPlayer whether the error was handled.
                return TapsellAdActivity.handleMediaError((TapsellAdActivity) this.target, mediaPlayer, i, i2);
            default:
                return ir.tapsell.sdk.VideoAdPlayer.handleMediaError((ir.tapsell.sdk.VideoAdPlayer) this.target, mediaPlayer, i, i2);
        }
    }
}
