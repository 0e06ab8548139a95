package ir.tapsell.plus;

import allah.reza.portegal._01_start;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request of the start screen. Both modes send the own keys ("sha", "bat") and "PN"; mode 0
 * (start) adds the typed name and the chosen profile image, mode 1 (banner save) the three banner
 * texts and pollCount, which tells the two banner buttons apart.
 */
public final class StartRequest extends StringRequest {
    public final int mode;
    public final _01_start activity;

    public StartRequest(_01_start activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int mode) {
        super(1, url, listener, errorListener);
        this.mode = mode;
        this.activity = activity;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sha", this.activity.accountKey);
        params.put("bat", this.activity.secondaryKey);
        params.put("PN", this.activity.getPackageName());
        switch (this.mode) {
            case 0:
                params.put("name", String.valueOf(this.activity.vorodEdit.getText()));
                params.put("datas1", this.activity.profileIndex);
                return params;
            // Mode 1: banner save.
            default:
                params.put("datas1", String.valueOf(this.activity.htmlEdit.getText()));
                params.put("datas2", String.valueOf(this.activity.baner1Edit.getText()));
                params.put("datas3", String.valueOf(this.activity.baner2Edit.getText()));
                params.put("datas4", String.valueOf(this.activity.pollCount));
                return params;
        }
    }
}
