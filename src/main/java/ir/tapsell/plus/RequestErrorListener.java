package ir.tapsell.plus;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the release request of the blocked-users list (kind 26). It ignores the
 * error, as ErrorReporter does.
 */
public final class RequestErrorListener implements Response.ErrorListener {
    public final int kind;

    public RequestErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
    }
}
