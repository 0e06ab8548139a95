package ir.tapsell.plus;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the two coloured-users list requests (kinds 19, 20). Both kinds ignore the
 * error, as ErrorReporter does.
 */
public final class IndexedListener implements Response.ErrorListener {
    public final int kind;

    public IndexedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
    }
}
