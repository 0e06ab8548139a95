/*
 * Holds one key string as an immutable value with value-based equals, hashCode and toString. The
 * constructor rejects a null key.
 */
package ir.tapsell.plus;

import kotlin.jvm.internal.Intrinsics;

public final class KeyMaterialSource {
    public final String rsaPublicKey;

    public KeyMaterialSource(String rsaPublicKey) {
        Intrinsics.checkNotNullParameter(rsaPublicKey, "rsaPublicKey");
        this.rsaPublicKey = rsaPublicKey;
    }

    @Override
    public final boolean equals(Object obj) {
        // If both references are the same object the result is true; otherwise the other object
        // must be a KeyMaterialSource with an equal key string.
        if (this != obj) {
            return (obj instanceof KeyMaterialSource) && Intrinsics.areEqual(this.rsaPublicKey, ((KeyMaterialSource) obj).rsaPublicKey);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.rsaPublicKey;
        // After the constructor's null check this branch is not reached, and it keeps hashCode
        // consistent with equals.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        // Gives text such as Enable(rsaPublicKey=abc) for the key abc, labelled Enable rather than
        // with the class name.
        return Helpers.appendTwoStrings(new StringBuilder("Enable(rsaPublicKey="), this.rsaPublicKey, ")");
    }
}
