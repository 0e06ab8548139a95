/*
 * Volley error listener whose handler only reads the error's message and discards it, so request
 * failures have no further effect.
 */
package ir.tapsell.plus;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorReporter implements Response.ErrorListener {
    public final int kind;

    public ErrorReporter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError throwable) {
        throwable.getMessage();
    }
}
