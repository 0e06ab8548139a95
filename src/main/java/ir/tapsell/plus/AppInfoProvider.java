/*
 * Form-parameter request that passes 1 as the request method to BaseRequest and reads its
 * parameters from a gardoone_m1 only when getParams is called, so the fields' values at send time
 * are what get sent.
 */
package ir.tapsell.plus;

import allah.reza.portegal.gardoone_m1;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public final class AppInfoProvider extends BaseRequest {
    public final int kind;
    public final gardoone_m1 appInfo;

    public AppInfoProvider(gardoone_m1 appInfo, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int kind) {
        super(1, url, listener, errorListener);
        this.kind = kind;
        this.appInfo = appInfo;
    }

    @Override
    public final Map getParams() {
        // Kind 0 sends just bat and PN; every other kind also sends name and id, read from the
        // flag and status fields, giving four entries in all.
        switch (kind) {
            case 0:
                HashMap info = new HashMap();
                info.put("bat", this.appInfo.text);
                info.put("PN", this.appInfo.getPackageName());
                return info;
            default:
                HashMap fullInfo = new HashMap();
                fullInfo.put("bat", this.appInfo.text);
                fullInfo.put("name", this.appInfo.flag);
                fullInfo.put("id", this.appInfo.status);
                fullInfo.put("PN", this.appInfo.getPackageName());
                return fullInfo;
        }
    }
}
