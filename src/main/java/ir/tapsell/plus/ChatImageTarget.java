package ir.tapsell.plus;

import allah.reza.portegal.ChatResponseHandler;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target for the chat's cheque image: mode 0 receives the empty load of a "#" image, mode 1
 * the shekImage load itself. Either way the drawable is shown in chat.shekImageView.
 */
public final class ChatImageTarget extends CustomTarget<Drawable> {
    public final int mode;
    public final ChatResponseHandler handler;

    public ChatImageTarget(ChatResponseHandler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        this.handler.chat.shekImageView.setImageDrawable(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // The cleared drawable must no longer be shown.
        this.handler.chat.shekImageView.setImageDrawable(placeholder);
    }
}
