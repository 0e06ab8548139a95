/*
 * Applies a server JSON array to the chat screen: kind 0 fills ratings and column s6, and any
 * other kind fills emojiCodes, column s7 and the emoji image views. Each entry is written to
 * memory, then to the TABLE_DARAJE row whose ID is its one-based position, so index 0 updates ID
 * 1. It touches views and shows toasts, and ChatTask posts it through runOnUiThread.
 */
package ir.tapsell.plus;

import allah.reza.portegal._02_chat;

import android.widget.Toast;

import com.bumptech.glide.Glide;

import org.json.JSONArray;

public final class ChatDataUpdater implements Runnable {
    public final int kind;
    public final _02_chat activity;
    public final JSONArray array;

    public ChatDataUpdater(_02_chat chatActivity, JSONArray array, int i) {
        this.kind = i;
        this.activity = chatActivity;
        this.array = array;
    }

    @Override // java.lang.Runnable
    public final void run() {
        JSONArray array = this.array;
        _02_chat chatActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int offset = _02_chat.BASE_OFFSET;
                chatActivity.getClass();
                int i = 0;
                // Stops at the shorter of the array and 24 entries, so a 30-entry array leaves
                // entries 24 to 29 unused.
                while (i < array.length() && i < 24) {
                    String value = array.optString(i);
                    chatActivity.ratings[i] = value;
                    try {
                        chatActivity.database.execSQL("UPDATE TABLE_DARAJE SET s6 = ? WHERE ID = ?", new Object[]{value, String.valueOf(i + 1)});
                    } catch (Exception e) {
                        // A failed update shows a toast for that row and the loop goes on, so the
                        // in-memory value stays set even when the database row was not changed.
                        Toast.makeText(chatActivity, "chat_18", Toast.LENGTH_LONG).show();
                    }
                    i++;
                }
                return;
            }
            default: {
                int offset = _02_chat.BASE_OFFSET;
                chatActivity.getClass();
                int i = 0;
                while (i < array.length() && i < 60) {
                    String value = array.optString(i);
                    chatActivity.emojiCodes[i] = value;
                    try {
                        chatActivity.database.execSQL("UPDATE TABLE_DARAJE SET s7 = ? WHERE ID = ?", new Object[]{value, String.valueOf(i + 1)});
                    } catch (Exception e) {
                        Toast.makeText(chatActivity, "chat_18", Toast.LENGTH_LONG).show();
                    }
                    // Empty entries skip the image load and leave that view as it was.
                    if (!value.isEmpty()) {
                        Glide.with(chatActivity.getApplicationContext()).load(value).into(chatActivity.emojiViews[i]);
                    }
                    i++;
                }
                return;
            }
        }
    }
}
