package ir.tapsell.plus;

import allah.reza.portegal._16_masdodan;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request of the blocked-users screen: mode 0 asks for the list ("datas1" = "0"), mode 1
 * releases the user in selectedId.
 */
public final class FormRequest extends StringRequest {
    public final int mode;
    public final _16_masdodan activity;

    public FormRequest(_16_masdodan activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int mode) {
        super(1, url, listener, errorListener);
        this.mode = mode;
        this.activity = activity;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        switch (this.mode) {
            case 0: {
                final HashMap<String, String> params = Helpers.singletonMap("datas1", "0");
                params.put("PN", this.activity.getPackageName());
                return params;
            }
            default: {
                final HashMap<String, String> params = Helpers.singletonMap("datas1", this.activity.selectedId);
                params.put("PN", this.activity.getPackageName());
                return params;
            }
        }
    }
}
