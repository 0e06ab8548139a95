package ir.tapsell.plus;

import allah.reza.portegal.poolaki.poolaki;

import android.widget.Toast;

import okhttp3.Response;

/**
 * Runnable posted on the poolaki screen's UI thread when get_data.php answers with a non-2xx
 * status (kind 0, the only kind passed); it toasts the status code.
 */
public final class PurchaseErrorTask implements Runnable {
    public final int kind;
    public final poolaki activity;
    public final Response response;

    public PurchaseErrorTask(poolaki activity, Response response, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        // The body is not read here, on the UI thread; the status code is enough.
        Toast.makeText(this.activity, "Error fetching data! Code: " + this.response.code(), Toast.LENGTH_SHORT).show();
    }
}
