package ir.tapsell.plus;

import allah.reza.portegal._02_chat;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request of the public chat. Every mode sends the own key ("sha", held in headerTitle) and
 * "PN": 0 asks for the room settings, 1 sends the pending message and sticker (as they were when
 * the request was made), 2 shoots the user of a row and 3 polls for the newest room message and
 * private message.
 */
public final class ChatRequest extends StringRequest {
    public final int mode;
    public final _02_chat activity;
    public final String message, sticker;

    public ChatRequest(_02_chat activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int mode) {
        super(1, url, listener, errorListener);
        this.mode = mode;
        this.activity = activity;
        this.message = activity.pendingMessage;
        this.sticker = activity.pendingSticker;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sha", this.activity.headerTitle);
        params.put("PN", this.activity.getPackageName());
        switch (this.mode) {
            case 1:
                params.put("datas1", this.activity.tableName);
                params.put("datas2", this.message);
                params.put("datas3", this.sticker);
                return params;
            case 2:
                // Shoot: the row user's key, the reason, the report text, Jalali date and HH:mm
                // time. With a typed reason the time may still be unset, hence String.valueOf.
                params.put("datas1", this.activity.soundAlt);
                params.put("datas2", this.activity.sortKey);
                params.put("datas3", this.activity.pointsText);
                params.put("datas4", this.activity.timeStamp);
                params.put("datas5", String.valueOf(this.activity.messageType));
                return params;
            // Modes 0 (settings) and 3 (poll): the room.
            default:
                params.put("datas1", this.activity.tableName);
                return params;
        }
    }
}
