package ir.tapsell.plus;

import allah.reza.portegal._10_find;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request of the find screen. Every mode sends the own keys ("sha", "bat") and "PN", plus
 * the target of its action: the typed user code, or the key of the user found.
 */
public final class HostRequestParams extends StringRequest {
    public final int mode;
    public final _10_find activity;

    public HostRequestParams(_10_find activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int mode) {
        super(1, url, listener, errorListener);
        this.mode = mode;
        this.activity = activity;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sha", this.activity.userId);
        params.put("bat", this.activity.userData);
        params.put("PN", this.activity.getPackageName());
        switch (this.mode) {
            case 2:
                // Shoot: the found user's key, the reason, today's date and the HH:mm time.
                params.put("datas1", this.activity.nameid);
                params.put("datas2", this.activity.ser);
                params.put("datas3", this.activity.de);
                params.put("datas4", this.activity.ayza);
                return params;
            case 4:
                // ID_Change: the two codes typed for the change.
                params.put("datas1", String.valueOf(this.activity.idn1.getText()));
                params.put("datas2", String.valueOf(this.activity.idn2.getText()));
                return params;
            case 5:
                // Un_Shoot: the found user's key.
                params.put("datas1", this.activity.nameid);
                return params;
            // Modes 0 Masdood_1, 1 Masdood_2 and 3 Find_User: the typed user code.
            default:
                params.put("datas1", String.valueOf(this.activity.et.getText()));
                return params;
        }
    }
}
