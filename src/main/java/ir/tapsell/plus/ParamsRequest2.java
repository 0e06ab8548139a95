package ir.tapsell.plus;

import allah.reza.portegal._06_mahrom;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request of the banned-users screen. Every mode sends the own key ("sha", held in
 * androidId) and "PN": mode 0 filters the name of a row, mode 1 releases the user of a row, mode 2
 * asks for the list, mode 3 empties the list.
 */
public final class ParamsRequest2 extends StringRequest {
    public final int mode;
    public final _06_mahrom activity;

    public ParamsRequest2(_06_mahrom activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int mode) {
        super(1, url, listener, errorListener);
        this.mode = mode;
        this.activity = activity;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sha", this.activity.androidId);
        params.put("PN", this.activity.getPackageName());
        switch (this.mode) {
            case 0:
                params.put("datas1", this.activity.searchText);
                params.put("datas2", this.activity.sortText);
                return params;
            case 1:
                // The row values FilterDialogClickListener stored before the release prompt.
                params.put("datas1", this.activity.searchText);
                params.put("datas2", this.activity.sortText);
                params.put("datas3", this.activity.filterText);
                params.put("datas4", this.activity.pageSize);
                return params;
            case 2:
                // The list itself (fetchData), like the other lists.
                params.put("datas1", "0");
                return params;
            // Mode 3: empty the list.
            default:
                return params;
        }
    }
}
