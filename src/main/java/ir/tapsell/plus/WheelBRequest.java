package ir.tapsell.plus;

import allah.reza.portegal.gardoone_b1;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request of the mini wheel, with the same fields AppInfoProvider sends for the big wheel:
 * mode 0 (ticket check) sends "bat" and "PN", mode 1 (spin) adds "name" and "id".
 */
public final class WheelBRequest extends StringRequest {
    public final int mode;
    public final gardoone_b1 activity;

    public WheelBRequest(gardoone_b1 activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int mode) {
        super(1, url, listener, errorListener);
        this.mode = mode;
        this.activity = activity;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        switch (this.mode) {
            case 0:
                HashMap<String, String> params = new HashMap<>();
                params.put("bat", this.activity.versionC);
                params.put("PN", this.activity.getPackageName());
                return params;
            default:
                HashMap<String, String> fullParams = new HashMap<>();
                fullParams.put("bat", this.activity.versionC);
                fullParams.put("name", this.activity.domainD);
                fullParams.put("id", this.activity.idID);
                fullParams.put("PN", this.activity.getPackageName());
                return fullParams;
        }
    }
}
