package ir.tapsell.plus;

import allah.reza.portegal.xxx;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request of the zed-coin screen. Every mode sends the own keys ("sha", "bat") and "PN";
 * modes 3 and 4 add the ticket code held in tag.
 */
public final class ParamsRequest extends StringRequest {
    public final int mode;
    public final xxx activity;

    public ParamsRequest(xxx activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int mode) {
        super(1, url, listener, errorListener);
        this.mode = mode;
        this.activity = activity;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sha", this.activity.value3);
        params.put("bat", this.activity.value4);
        params.put("PN", this.activity.getPackageName());
        switch (this.mode) {
            case 3:
                // Kif_to_Belit: the code whose mini-wheel ticket is bought from the wallet.
                params.put("datas1", this.activity.tag);
                return params;
            case 4:
                // Cod_Baresi_Belit: the user code typed in the lucky-ticket dialog (ShansClickListener).
                params.put("datas1", this.activity.tag);
                return params;
            // Modes 0 Video_Player, 1 ZCoin_Check, 2 Z_to_Kif and 5 ZCoin_1Up need only the keys.
            default:
                return params;
        }
    }
}
