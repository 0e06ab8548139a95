/*
 * Routes a context-available callback to one of two static methods chosen by kind. Kind 0 calls
 * the ComponentActivity method; any other value calls the FragmentActivity method, which needs the
 * stored activity to really be a FragmentActivity or the cast throws ClassCastException.
 */
package ir.tapsell.plus;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final int kind;
    public final ComponentActivity activity;

    public ContextAvailableListener(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                ComponentActivity.a(this.activity, context);
                break;
            default:
                FragmentActivity.c((FragmentActivity) this.activity, context);
                break;
        }
    }
}
