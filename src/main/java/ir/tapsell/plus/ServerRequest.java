package ir.tapsell.plus;

import allah.reza.portegal._03_inbox;
import allah.reza.portegal._05_khandan1;
import allah.reza.portegal._05_khandan2;
import allah.reza.portegal._05_khandan3;
import allah.reza.portegal._09_karbaran;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request of the inbox, the khandan readers and the list screens. mode picks the screen the
 * activity is cast to and the body built from its fields; the list modes send only "datas1" = "0"
 * and "PN", as PackageNameRequest does for its list.
 */
public final class ServerRequest extends StringRequest {
    public final int mode;
    public final Activity activity;

    public ServerRequest(Activity activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int mode) {
        super(1, url, listener, errorListener);
        this.mode = mode;
        this.activity = activity;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        switch (this.mode) {
            case 0:
                // _03_inbox: the own keys select the messages waiting for this user.
                HashMap<String, String> params = new HashMap<>();
                params.put("sha", ((_03_inbox) this.activity).accountKey);
                params.put("bat", ((_03_inbox) this.activity).secondaryKey);
                params.put("PN", this.activity.getPackageName());
                return params;
            case 1:
                // _05_khandan1: the two user codes, the page offset and the sort order.
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("datas1", String.valueOf(((_05_khandan1) this.activity).inputField1.getText()));
                params1.put("datas2", String.valueOf(((_05_khandan1) this.activity).inputField2.getText()));
                params1.put("datas3", String.valueOf(((_05_khandan1) this.activity).pageIndex));
                params1.put("datas4", ((_05_khandan1) this.activity).sortOrder);
                params1.put("PN", this.activity.getPackageName());
                return params1;
            case 2:
                // _05_khandan2: the two user codes and the page offset.
                HashMap<String, String> params2 = new HashMap<>();
                params2.put("datas1", String.valueOf(((_05_khandan2) this.activity).etName.getText()));
                params2.put("datas2", String.valueOf(((_05_khandan2) this.activity).etPass.getText()));
                params2.put("datas3", String.valueOf(((_05_khandan2) this.activity).pagenum));
                params2.put("PN", this.activity.getPackageName());
                return params2;
            case 3:
                // _05_khandan3: the two keys of the conversation, the page offset and the sort order.
                HashMap<String, String> params3 = new HashMap<>();
                params3.put("datas1", ((_05_khandan3) this.activity).extraValues[0]);
                params3.put("datas2", ((_05_khandan3) this.activity).extraValues[1]);
                params3.put("datas3", String.valueOf(((_05_khandan3) this.activity).pagenum));
                params3.put("datas4", ((_05_khandan3) this.activity).sortOrder);
                params3.put("PN", this.activity.getPackageName());
                return params3;
            case 5:
                // _09_karbaran: the offset of the page of users (pageStart, "0" on the first load).
                HashMap<String, String> params5 = Helpers.singletonMap("datas1", ((_09_karbaran) this.activity).pageStart);
                params5.put("PN", this.activity.getPackageName());
                return params5;
            // The list modes: 4 _08_modiran, 6 _12_makhfian, 7 _13_daemian, 8 _14_rang_f,
            // 9 _15_magham_f, 10 akhbar, 11 charkhandegan, 14 zedcoin, 15 zirabian.
            default:
                HashMap<String, String> listParams = Helpers.singletonMap("datas1", "0");
                listParams.put("PN", this.activity.getPackageName());
                return listParams;
        }
    }
}
