package ir.tapsell.plus;

import allah.reza.portegal._10_find;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the two wheel spins (kinds 4, 6) and of the shoot request of the find screen,
 * which is built with that screen instead of a kind. Both shapes ignore the error, as
 * ErrorReporter does.
 */
public final class ErrorCallback implements Response.ErrorListener {
    public final int kind;
    public final _10_find activity;

    public ErrorCallback(int kind) {
        this.kind = kind;
        this.activity = null;
    }

    public ErrorCallback(_10_find activity) {
        this.kind = 0;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
    }
}
