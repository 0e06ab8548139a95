/*
 * No-argument Kotlin lambda whose invoke does one of four things by kind. Kind 0 runs the target
 * Function1 with a new PurchaseCallback. Kind 1 returns the target itself. Kind 2 clears
 * purchaseHandle on a get_server_start, and any other kind clears connection on a poolaki_token.
 * Every kind except 1 returns DefaultValues.INSTANCE.
 */
package ir.tapsell.plus;

import allah.reza.portegal.get_server_start;
import allah.reza.portegal.poolaki.poolaki_token;

import ir.cafebazaar.poolakey.callback.PurchaseCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredAction extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredAction(Object target, int kind) {
        // Arity 0 passed to Lambda, matching Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PurchaseCallback result = new PurchaseCallback();
                ((kotlin.jvm.functions.Function1) this.target).invoke(result);
                new IllegalStateException("Couldn't receive buy intent from Bazaar");
                return DefaultValues.INSTANCE;
            case 1:
                return this.target;
            case 2:
                ((get_server_start) this.target).purchaseHandle = null;
                return DefaultValues.INSTANCE;
            default:
                ((poolaki_token) this.target).connection = null;
                return DefaultValues.INSTANCE;
        }
    }
}
