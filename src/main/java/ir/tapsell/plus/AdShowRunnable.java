package ir.tapsell.plus;

import allah.reza.portegal.poolaki.poolaki;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;

/**
 * Runnable posted on the poolaki screen's UI thread with the get_update.php reply to
 * sendPurchaseDataToServer (kind 9, the only kind passed); it toasts the server's message, or a
 * failure when the reply is not a 2xx JSON object.
 */
public final class AdShowRunnable implements Runnable {
    public final int kind;
    public final Response response;
    public final String responseBody;
    public final poolaki activity;

    public AdShowRunnable(Response response, int kind, String responseBody, poolaki activity) {
        this.kind = kind;
        this.response = response;
        this.responseBody = responseBody;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The body was read on the OkHttp thread; only the status code is read here.
        if (!this.response.isSuccessful() || this.responseBody == null) {
            this.activity.showToast("❌ ثبت خرید در سرور ناموفق بود! کد: " + this.response.code());
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(this.responseBody);
            if ("success".equals(jsonObject.optString("status"))) {
                this.activity.showToast(jsonObject.optString("message", "✅ خرید با موفقیت ثبت شد!"));
            } else {
                this.activity.showToast(jsonObject.optString("message", "❌ ثبت خرید در سرور ناموفق بود!"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.showToast("❌ پاسخ سرور نامعتبر است!");
        }
    }
}
