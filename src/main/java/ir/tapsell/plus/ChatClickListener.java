package ir.tapsell.plus;

import allah.reza.portegal._02_chat;

import android.view.View;

/**
 * Click listener of the chat screen; kind 8 is the cancel button of the shot dialog and closes
 * chat.dialog.
 */
public final class ChatClickListener implements View.OnClickListener {
    public final int kind;
    public final _02_chat chat;

    public ChatClickListener(_02_chat chat, int kind) {
        this.kind = kind;
        this.chat = chat;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 8:
                this.chat.dialog.cancel();
                return;
        }
    }
}
