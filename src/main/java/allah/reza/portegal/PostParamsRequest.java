package allah.reza.portegal;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request with method code 1 passed to the base constructor; mode and activity are kept so the
 * body can be built when getParams() is called.
 */
public final class PostParamsRequest extends StringRequest {
    public final int mode;
    public final AppCompatActivity activity;

    public PostParamsRequest(AppCompatActivity activity, String url, Response.Listener<String> listener, Response.ErrorListener errorHandler, int mode) {
        super(1, url, listener, errorHandler);
        this.mode = mode;
        this.activity = activity;
    }

    // POST parameters; mode selects the screen that sent the request
    @Override // com.android.volley.Request
    public final Map getParams() {
        // Each mode casts the activity to a different screen type, so a mismatched mode and
        // activity throw ClassCastException here.
        switch (this.mode) {
            case 0:
                HashMap params = new HashMap();
                // Text fields are read at the moment getParams() runs, not when the request was created.
                params.put("sha", ((__14_Rang_Saz) this.activity).sha7);
                params.put("c1", String.valueOf(__14_Rang_Saz.getEt1((__14_Rang_Saz) this.activity).getText()));
                params.put("c2", String.valueOf(__14_Rang_Saz.getEt2((__14_Rang_Saz) this.activity).getText()));
                params.put("c3", String.valueOf(__14_Rang_Saz.getEt3((__14_Rang_Saz) this.activity).getText()));
                params.put("bat", ((__14_Rang_Saz) this.activity).psn);
                params.put("PN", this.activity.getPackageName());
                return params;
            case 1:
                HashMap params2 = new HashMap();
                params2.put("datas1", ((__14_Rang_Saz) this.activity).psn);
                params2.put("PN", this.activity.getPackageName());
                return params2;
            // Every mode other than 0 and 1 falls through to the ahang fields.
            default:
                HashMap params3 = new HashMap();
                params3.put("datas1", String.valueOf(((ahang) this.activity).etahang.getText()));
                params3.put("datas2", ((ahang) this.activity).play_stop);
                params3.put("PN", this.activity.getPackageName());
                return params3;
        }
    }
}
