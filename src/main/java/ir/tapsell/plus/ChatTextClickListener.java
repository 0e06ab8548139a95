package ir.tapsell.plus;

import allah.reza.portegal.ChatAdapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Click on a text field of a chat row (kind 0 phone, 1 user id, 2 serial, 3 link, 4 message
 * text): copies the field's text to the clipboard and toasts "کپی شد", as DialogActionListener
 * 16/17 do for the other lists.
 */
public final class ChatTextClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatAdapter adapter;
    public final TextView textView;

    public ChatTextClickListener(ChatAdapter adapter, TextView textView, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        ((ClipboardManager) adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(String.valueOf(textView.getText()));
        Toast.makeText(adapter.activity.getBaseContext(), "کپی شد", Toast.LENGTH_SHORT).show();
    }
}
