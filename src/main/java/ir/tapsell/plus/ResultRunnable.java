/*
 * Runnable for the poolaki activity that works in one of two modes. Mode 0 hands a text to
 * poolaki.showToastMessage. Mode 1 applies a JSON server response to the activity: it fills three
 * text views, rebuilds the purchase map and calls updatePurchasesUI. Which constructor is used
 * sets the mode, and argument order is the only difference between them: (responseBody, activity)
 * gives mode 1 and (activity, text) gives mode 0.
 */
package ir.tapsell.plus;

import allah.reza.portegal.poolaki.poolaki;

import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ResultRunnable implements Runnable {
    public final int mode;
    public final poolaki activity;
    public final String responseBody;

    public ResultRunnable(String responseBody, poolaki activity) {
        this.mode = 1;
        this.responseBody = responseBody;
        this.activity = activity;
    }

    public ResultRunnable(poolaki activity, String str) {
        this.mode = 0;
        this.activity = activity;
        this.responseBody = str;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                poolaki.showToastMessage(this.activity, this.responseBody);
                return;
            default:
                String responseBody = this.responseBody;
                // Kotlin null checks on both stored values; a null body or activity throws
                // NullPointerException before any parsing.
                Intrinsics.checkNotNullParameter(responseBody, "$responseBody");
                poolaki activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // Only a status of exactly success changes anything; a missing or different
                    // status leaves the views and the map untouched and shows no toast.
                    if (Intrinsics.areEqual(jsonObject.optString("status"), "success")) {
                        // Absent keys fall back to the same Persian placeholder text; a key that
                        // is present but empty still yields an empty string.
                        String magham = jsonObject.optString("magham", "نامشخص");
                        String sticker = jsonObject.optString("sticker", "نامشخص");
                        String color = jsonObject.optString("color", "نامشخص");
                        // optJSONObject returns null when purchased_items is absent or is not an
                        // object, and the null check below handles that case.
                        JSONObject purchasedJson = jsonObject.optJSONObject("purchased_items");
                        TextView maghamView = activity.txtMagham;
                        // An unassigned view throws UninitializedPropertyAccessException, which
                        // the JSONException handler below does not catch; the throw null after it
                        // is never reached.
                        if (maghamView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtMagham");
                            throw null;
                        }
                        maghamView.setText(magham);
                        TextView stickerView = activity.txtSticker;
                        if (stickerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtSticker");
                            throw null;
                        }
                        stickerView.setText(sticker);
                        TextView colorView = activity.txtColor;
                        if (colorView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("txtColor");
                            throw null;
                        }
                        colorView.setText(color);
                        // The map is cleared before refilling, so a response without
                        // purchased_items leaves it empty instead of keeping the old counts.
                        activity.purchasedItems.clear();
                        if (purchasedJson != null) {
                            // All five keys are written even when absent from the JSON, defaulting
                            // to 0; for example, {"6.Daemi_A":2} gives 2 for that key and 0 for
                            // the other four.
                            activity.purchasedItems.put("6.Daemi_A", purchasedJson.optInt("6.Daemi_A", 0));
                            activity.purchasedItems.put("7.Daemi_B", purchasedJson.optInt("7.Daemi_B", 0));
                            activity.purchasedItems.put("8.Daemi_C", purchasedJson.optInt("8.Daemi_C", 0));
                            activity.purchasedItems.put("9.Daemi_D", purchasedJson.optInt("9.Daemi_D", 0));
                            activity.purchasedItems.put("10.Daemi_E", purchasedJson.optInt("10.Daemi_E", 0));
                        }
                        // Runs after the map is rebuilt, so the UI shows the new counts.
                        activity.updatePurchasesUI();
                    }
                } catch (JSONException e) {
                    // Only malformed JSON gets here: the stack trace is printed and a short toast
                    // is shown on the activity.
                    e.printStackTrace();
                    Toast.makeText(activity, "Error parsing JSON!", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
