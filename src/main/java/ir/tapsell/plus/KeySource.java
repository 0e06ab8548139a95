/*
 * Value object pairing a KeyMaterialSource with a subscription flag, with equality, hashing and
 * text form computed over both fields.
 */
package ir.tapsell.plus;

public final class KeySource {

    public final boolean shouldSupportSubscription;
    public final KeyMaterialSource localSecurityCheck;

    public KeySource(KeyMaterialSource localSecurityCheck) {
        this.localSecurityCheck = localSecurityCheck;
        // The flag is fixed to true for every instance, so in practice equality depends on the key
        // source alone.
        this.shouldSupportSubscription = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof KeySource) {
                KeyMaterialSource localSecurityCheck = ((KeySource) other).localSecurityCheck;
                // Intrinsics.areEqual is null-safe, so two null sources count as equal.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.localSecurityCheck, localSecurityCheck)
                        && this.shouldSupportSubscription
                        == ((KeySource) other).shouldSupportSubscription) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 * sourceHash + flag. For example, a source with hash 2 and flag true
        // gives 63; a null source counts as 0.
        int hash = ((this.localSecurityCheck != null
                ? this.localSecurityCheck.hashCode() : 0) * 31) + (
                this.shouldSupportSubscription ? 1 : 0);
        return hash;
    }

    @Override
    public final String toString() {
        // The text carries the label PaymentConfiguration, not the class name.
        return "PaymentConfiguration(localSecurityCheck=" + this.localSecurityCheck
                + ", shouldSupportSubscription=" + this.shouldSupportSubscription
                + ")";
    }
}
