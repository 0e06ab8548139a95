package ir.tapsell.plus;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the zed-coin, wheel and list requests (kinds 0, 1, 3, 5, 9, 10, 11, 12, 13,
 * 14, 15, 16). Every kind ignores the error, as ErrorReporter does. Kind 7 is not a listener: it
 * is only held as the target of the ResponseDispatcher2 singleton.
 */
public final class TaskHolder implements Response.ErrorListener {
    public final int kind;

    public TaskHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
    }
}
