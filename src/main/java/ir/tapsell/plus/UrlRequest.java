package ir.tapsell.plus;

import allah.reza.portegal._04_pm;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request of the private conversation screen. Every mode sends the own keys ("sha", "bat")
 * and "PN"; all but mode 6 name the partner in "datas1" and add the values of their action.
 * Fields are read when the request is made, so a later change of them doesn't reach its body.
 */
public final class UrlRequest extends StringRequest {
    public final int mode;
    public final _04_pm activity;
    private final Map<String, String> params;

    public UrlRequest(_04_pm activity, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int mode) {
        super(1, url, listener, errorListener);
        this.mode = mode;
        this.activity = activity;
        this.params = body();
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        return this.params;
    }

    private Map<String, String> body() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sha", this.activity.deviceId);
        params.put("bat", this.activity.userId);
        params.put("PN", this.activity.getPackageName());
        switch (this.mode) {
            case 0:
                // Rang_Saz: the three colours taken from the clipboard.
                params.put("datas1", this.activity.extraArgs[0]);
                params.put("c1", this.activity.colorKey1);
                params.put("c2", this.activity.colorKey2);
                params.put("c3", this.activity.colorKey3);
                return params;
            case 1:
                // PM_Set_FR_Magham: the highest rank the partner may grant.
                params.put("datas1", this.activity.extraArgs[0]);
                params.put("datas2", this.activity.grade);
                return params;
            case 2:
                // PM_Set_Magham: the rank given to the partner.
                params.put("datas1", this.activity.extraArgs[0]);
                params.put("datas2", this.activity.magamFlag);
                return params;
            case 3:
                // Shoot: reason, message text, Jalali date and HH:mm time. With a typed reason the
                // last three may still be unset, so they go through String.valueOf.
                params.put("datas1", this.activity.extraArgs[0]);
                params.put("datas2", this.activity.shotReason);
                params.put("datas3", String.valueOf(this.activity.shotDescription));
                params.put("datas4", String.valueOf(this.activity.dateValue));
                params.put("datas5", String.valueOf(this.activity.timeLabel));
                return params;
            case 4:
                // PM_Online_Check: the partner whose last visit is asked for.
                params.put("datas1", this.activity.extraArgs[0]);
                return params;
            case 6:
                // PM_Save: the thirteen values the send button also stores as s1..s13 of TABLE_PM.
                params.put("datas1", this.activity.deviceIdText);
                params.put("datas2", this.activity.messageText);
                params.put("datas3", this.activity.messageFlag);
                params.put("datas4", this.activity.sender);
                params.put("datas5", this.activity.dateCopy);
                params.put("datas6", this.activity.rankText);
                params.put("datas7", this.activity.deviceName);
                params.put("datas8", this.activity.dateText);
                params.put("datas9", this.activity.timeText);
                params.put("datas10", this.activity.dateKey);
                params.put("datas11", this.activity.typeKey);
                params.put("datas12", this.activity.selectedOption);
                params.put("datas13", this.activity.settingValue);
                return params;
            // Mode 7: the endpoint pmSetMakhfiUrl holds (PM_Set_Makhfi, PM_Set_Zed_Shoot or
            // PM_Set_Rang_S), with zedShoot "1" to give and "0" to take.
            default:
                params.put("datas1", this.activity.extraArgs[0]);
                params.put("datas2", this.activity.zedShoot);
                return params;
        }
    }
}
