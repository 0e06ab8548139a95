/*
 * Connects a color-picker dialog and a Volley string request back to a __14_Rang_Saz activity.
 * onResponse parses a JSON reply with an "error" flag. On error it toasts a message chosen by
 * whether error_msg contains "01" or "02"; otherwise it writes the user's "1" field into the
 * activity's magham view. onOk stores the picked color in one of three slots chosen by the
 * activity's cid, mirrors it into the preview, a hex text field and a button, then clicks the
 * activity's set-color button.
 */
package allah.reza.portegal;

import android.widget.Toast;

import com.android.volley.Response;

import yuku.ambilwarna.AmbilWarnaDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves two roles: onResponse handles a server JSON reply and onOk receives a color picked in the
 * picker.
 */
public final class ColorPickerCallback implements AmbilWarnaDialog.OnAmbilWarnaListener, Response.Listener<String> {
    /**
     * Set at construction; onOk sends 0, 1 and any other value through the same branch, and
     * onResponse does not read it.
     */
    public final int mode;
    public final __14_Rang_Saz picker;

    public ColorPickerCallback(__14_Rang_Saz picker, int i) {
        mode = i;
        this.picker = picker;
    }

    @Override
    public void onResponse(String obj) {
        String result = obj;
        try {
            JSONObject responseJSON = new JSONObject(result);
            boolean isError = responseJSON.getBoolean("error");
            __14_Rang_Saz activity = picker;
            if (isError) {
                String message = responseJSON.getString("error_msg");
                Toast msg;
                // This is a substring match, so any message containing "01" anywhere, such as
                // "E01x", takes this branch before "02" is checked.
                if (message.contains("01")) {
                    msg = Toast.makeText(activity, "لطفا ورودی های خود را کنترل کنید!", Toast.LENGTH_LONG);
                } else if (message.contains("02")) {
                    msg = Toast.makeText(activity, "تکراری است", Toast.LENGTH_LONG);
                } else {
                    msg = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                }
                msg.show();
            } else {
                JSONObject user = responseJSON.getJSONObject("user");
                activity.magham.setText(user.getString("1"));
                user.getInt("1");
            }
        } catch (JSONException e) {
            // A malformed body or a missing key is only logged, so neither a toast nor a UI update
            // happens.
            e.printStackTrace();
        }
    }

    /**
     * Dismissing the picker leaves every slot color and the end color unchanged.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        String hex;
        // Every mode applies the picked color to the slot selected by cid
        switch (mode) {
            case 0:
            case 1:
            default:
                // A cid other than 0, 1 or 2 skips every slot update but still reaches the button
                // click below.
                if (picker.cid == 0) {
                    __14_Rang_Saz.setEndColor(picker, color);
                    __14_Rang_Saz.setColor0(picker, color);
                    __14_Rang_Saz.getColorPreview(picker).setBackgroundColor(__14_Rang_Saz.getColor0(picker));
                    // Masking with 0xFFFFFF drops the alpha byte so the text has six hex digits;
                    // for example, opaque red 0xFFFF0000 becomes "#FF0000".
                    hex = String.format("#%06X", 0xFFFFFF & __14_Rang_Saz.getColor0(picker));
                    __14_Rang_Saz.getEt1(picker).setText(hex);
                    __14_Rang_Saz.getButton1(picker).setBackgroundColor(__14_Rang_Saz.getColor0(picker));
                } else if (picker.cid == 1) {
                    __14_Rang_Saz.setEndColor(picker, color);
                    __14_Rang_Saz.setColor1(picker, color);
                    __14_Rang_Saz.getColorPreview(picker).setBackgroundColor(__14_Rang_Saz.getColor1(picker));
                    hex = String.format("#%06X", 0xFFFFFF & __14_Rang_Saz.getColor1(picker));
                    __14_Rang_Saz.getEt2(picker).setText(hex);
                    __14_Rang_Saz.getButton2(picker).setBackgroundColor(__14_Rang_Saz.getColor1(picker));
                } else if (picker.cid == 2) {
                    __14_Rang_Saz.setEndColor(picker, color);
                    __14_Rang_Saz.setColor2(picker, color);
                    __14_Rang_Saz.getColorPreview(picker).setBackgroundColor(__14_Rang_Saz.getColor2(picker));
                    __14_Rang_Saz.getButton3(picker).setBackgroundColor(__14_Rang_Saz.getColor2(picker));
                    hex = String.format("#%06X", 0xFFFFFF & __14_Rang_Saz.getColor2(picker));
                    __14_Rang_Saz.getEt3(picker).setText(hex);
                }
                // Runs after the slot is updated, so the set-color button's own handler sees the
                // new end color and slot color.
                __14_Rang_Saz.getSetColorButton(picker).callOnClick();
                break;
        }
    }
}
