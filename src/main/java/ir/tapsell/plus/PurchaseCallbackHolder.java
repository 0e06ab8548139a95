/*
 * Value holder pairing an activity-result launcher with a callback, with equals and hashCode based
 * on both fields.
 */
package ir.tapsell.plus;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseCallbackHolder {
    public final ActivityResultLauncher paymentLauncher;
    public final Function1 callback;

    public PurchaseCallbackHolder(ActivityResultLauncher paymentLauncher, Function1 callback) {
        // Only the launcher is null-checked; callback may be null, and equals then matches null to
        // null while hashCode counts it as 0.
        Intrinsics.checkNotNull(paymentLauncher, "paymentLauncher");
        this.paymentLauncher = paymentLauncher;
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PurchaseCallbackHolder) {
                PurchaseCallbackHolder purchaseCallbackHolder = (PurchaseCallbackHolder) other;
                if (Intrinsics.areEqual(this.paymentLauncher, purchaseCallbackHolder.paymentLauncher) && Intrinsics.areEqual(this.callback, purchaseCallbackHolder.callback)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ActivityResultLauncher launcher = this.paymentLauncher;
        // Launcher hash times 31 plus callback hash, so holders that are equal also hash equally.
        int iHashCode = (launcher != null ? launcher.hashCode() : 0) * 31;
        Function1 successCallback = this.callback;
        return iHashCode + (successCallback != null ? successCallback.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text begins with PurchaseWeakHolder, not this class's name.
        return "PurchaseWeakHolder(paymentLauncher=" + this.paymentLauncher + ", callback=" + this.callback + ")";
    }
}
