package ir.tapsell.plus;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the start, chat poll, inbox and private-message requests (kinds 19, 24, 25,
 * 26, 29). Every kind ignores the error, as ErrorReporter does.
 */
public final class ErrorReporter2 implements Response.ErrorListener {
    public final int kind;

    public ErrorReporter2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
    }
}
