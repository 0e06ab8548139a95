/*
 * Reports an IOException to the user from the poolaki activity, with kind choosing the message.
 * Kind 0 shows a fixed short English toast; any other value passes a Persian failure text followed
 * by the exception message to the activity's showToast.
 */
package ir.tapsell.plus;

import allah.reza.portegal.poolaki.poolaki;

import android.widget.Toast;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorToastRunnable implements Runnable {
    public final int kind;
    public final poolaki activity;
    public final IOException exception;

    public ErrorToastRunnable(poolaki poolakiVar, IOException iOException, int i) {
        this.kind = i;
        this.activity = poolakiVar;
        this.exception = iOException;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                poolaki poolakiVar = this.activity;
                // Kotlin null checks: a null activity or exception throws here, before any toast
                // appears.
                Intrinsics.checkNotNull(poolakiVar, "this$0");
                IOException iOException = this.exception;
                Intrinsics.checkNotNull(iOException, "$e");
                Toast.makeText(poolakiVar, "Error fetching data!", Toast.LENGTH_SHORT).show();
                iOException.getMessage();
                return;
            default:
                poolaki poolakiVar2 = this.activity;
                Intrinsics.checkNotNull(poolakiVar2, "this$0");
                IOException iOException2 = this.exception;
                Intrinsics.checkNotNull(iOException2, "$e");
                // A null exception message is appended as the text null.
                poolakiVar2.showToast("❌ ارسال اطلاعات خرید ناموفق بود! علت: " + iOException2.getMessage());
                iOException2.getMessage();
                return;
        }
    }
}
