/*
 * Adapts a String consumer to one of two static IntentSanitizer methods, chosen by a kind code
 * fixed at construction.
 */
package ir.tapsell.plus;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class IntentSanitizerConsumer implements Consumer {
    public final int kind;

    public IntentSanitizerConsumer(int kind) {
        this.kind = kind;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // Kind 0 calls a and any other value, negatives included, calls b. A non-String argument
        // fails with ClassCastException.
        switch (this.kind) {
            case 0:
                IntentSanitizer.a((String) obj);
                return;
            default:
                IntentSanitizer.b((String) obj);
                return;
        }
    }
}
