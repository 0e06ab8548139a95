package ir.tapsell.plus;

import allah.reza.portegal.ChatResponseHandler;

import android.media.MediaPlayer;

/**
 * Starts the chat's looping song once the asynchronous prepare finishes (kind 2), as
 * PreparedPlayerListener does for the song test in ahang.
 */
public final class ChatPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final ChatResponseHandler handler;

    public ChatPreparedListener(ChatResponseHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.handler.chat.mediaPlayer.start();
    }
}
