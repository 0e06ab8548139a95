package ir.tapsell.plus;

public final class PurchaseCallbackHolder {
    public final PurchaseLauncher paymentLauncher;
    public final SuccessCallback callback;

    public PurchaseCallbackHolder(PurchaseLauncher paymentLauncher, SuccessCallback callback) {
        // Only the launcher is checked for null; the callback may be null, and equals and hashCode
        // handle that.
        Logger2.checkNotNull(paymentLauncher, "paymentLauncher");
        this.paymentLauncher = paymentLauncher;
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PurchaseCallbackHolder) {
                PurchaseCallbackHolder purchaseCallbackHolder = (PurchaseCallbackHolder) other;
                // Two holders are equal when both fields match, using null-safe comparison.
                if (Logger2.areEqual(this.paymentLauncher, purchaseCallbackHolder.paymentLauncher) && Logger2.areEqual(this.callback, purchaseCallbackHolder.callback)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PurchaseLauncher launcher = this.paymentLauncher;
        // Combines the two hashes as launcher times 31 plus callback, treating null as 0, to stay
        // consistent with equals.
        int iHashCode = (launcher != null ? launcher.hashCode() : 0) * 31;
        SuccessCallback successCallback = this.callback;
        return iHashCode + (successCallback != null ? successCallback.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PurchaseWeakHolder(paymentLauncher=" + this.paymentLauncher + ", callback=" + this.callback + ")";
    }
}
