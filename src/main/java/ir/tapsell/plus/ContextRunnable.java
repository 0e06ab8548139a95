/*
 * Runnable that holds a Context and, when run, passes it to one of two static AppCompatDelegate
 * methods picked by kind: a for kind 0, b for any other kind.
 */
package ir.tapsell.plus;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public final class ContextRunnable implements Runnable {
    public final int kind;
    public final Context context;

    public ContextRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                AppCompatDelegate.b(this.context);
                return;
            case 0:
                AppCompatDelegate.a(this.context);
        }
    }
}
