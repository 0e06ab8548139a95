package ir.tapsell.plus;

import allah.reza.portegal._02_chat;
import allah.reza.portegal._03_inbox;
import allah.reza.portegal.__01_settings;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Click listener of the chat screen: kind 0 sends the typed message, 4 sends a sticker of the
 * strip, 1 opens the inbox, 2 pauses or resumes the chat song, 3 opens the settings, and kind 8 is
 * the cancel button of the shot dialog and closes chat.dialog.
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
            case 4:
                // A sticker of the strip (its number is the view's tag) is sent at once, with the
                // typed text if there is any.
                this.chat.stickerCode = String.valueOf(v.getTag());
            case 0: {
                String text = String.valueOf(this.chat.messageInput.getText());
                // As in the private chat, nothing is sent while offline or when the text is empty.
                if (!this.chat.isNetworkAvailable()) {
                    Toast.makeText(this.chat, "اینترنت قطع است!", Toast.LENGTH_LONG).show();
                } else if (text.equals("") && this.chat.stickerCode.equals("0")) {
                    Toast.makeText(this.chat, "ابتدا پیام خود را بنویسید", Toast.LENGTH_LONG).show();
                } else {
                    // A quoted row goes before the text with ", ", e.g. "hi... ↔ Ali, ok", which
                    // ChatAdapter shows as an italic quote above the reply.
                    if (this.chat.lastInput.equals("")) {
                        this.chat.pendingMessage = text;
                    } else {
                        this.chat.pendingMessage = this.chat.lastInput + this.chat.emptyText + ", " + text;
                    }
                    this.chat.sendStatus = "1";
                    this.chat.pendingSticker = this.chat.stickerCode;
                    ChatRequest request = new ChatRequest(this.chat, this.chat.sendUrl,
                            new ResponseDispatcher2(this.chat, 3), new ErrorReporter(23), 1);
                    this.chat.adManager.add(request);
                    // The message comes back through the poll, so it is not stored here. The
                    // quote is cleared and its box collapsed.
                    this.chat.lastInput = "";
                    this.chat.emptyText = "";
                    this.chat.repLabel.setText("");
                    this.chat.repLabel2.setText("");
                    this.chat.boxLayout.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                }
                this.chat.messageInput.setText("");
                this.chat.stickerCode = "0";
                return;
            }
            case 1:
                this.chat.startActivity(new Intent(this.chat, _03_inbox.class));
                return;
            case 2:
                // The song player exists only after the settings reply named a song; before it is
                // prepared, start() throws and the click does nothing.
                try {
                    if (this.chat.mediaPlayer.isPlaying()) {
                        this.chat.mediaPlayer.pause();
                        this.chat.songStatus = "stop";
                        this.chat.upmLayout.setVisibility(View.INVISIBLE);
                    } else {
                        this.chat.mediaPlayer.start();
                        this.chat.songStatus = "play";
                        this.chat.upmLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ignored) {
                }
                return;
            case 3:
                this.chat.startActivity(new Intent(this.chat, __01_settings.class));
                return;
            case 8:
                this.chat.dialog.cancel();
                return;
        }
    }
}
