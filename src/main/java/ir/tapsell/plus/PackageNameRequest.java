/*
 * Builds a form request whose body carries a fixed datas1 flag and the calling screen's package
 * name. The constructor passes method code 1, which is POST in Volley's Request.Method numbering,
 * together with the URL and both listeners, to the base request.
 */
package ir.tapsell.plus;

import allah.reza.portegal._11_coloran;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public final class PackageNameRequest extends BaseRequest {
    public final _11_coloran activity;
    public final int type;

    public PackageNameRequest(final _11_coloran activity, final String s, final Response.Listener<String> dataListener, final Response.ErrorListener errorHandler, final int type) {
        super(1, s, dataListener, errorHandler);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        // Both branches build the same two entries, so type does not change the body. datas1 is
        // always "0", and PN is the package name, for example PN=a.b for package a.b.
        switch (this.type) {
            default: {
                final HashMap<String, String> params = Helpers.singletonMap("datas1", "0");
                params.put("PN", this.activity.getPackageName());
                return params;
            }
            case 0: {
                final HashMap<String, String> params = Helpers.singletonMap("datas1", "0");
                params.put("PN", this.activity.getPackageName());
                return params;
            }
        }
    }
}
