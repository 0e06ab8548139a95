package ir.cafebazaar.poolakey.callback;

import ir.tapsell.plus.PurchaseInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the Poolakey billing library's PurchaseCallback (Poolakey is not served here): the
 * builder that Payment.purchaseProduct and subscribeProduct fill. The stand-in answers every
 * purchase as failed, so only the failure action is kept.
 */
public class PurchaseCallback {
    private Function1<? super Throwable, Unit> purchaseFailed;

    public void purchaseSucceed(Function1<? super PurchaseInfo, Unit> block) {
    }

    public void purchaseCanceled(Function0<Unit> block) {
    }

    public void purchaseFailed(Function1<? super Throwable, Unit> block) {
        this.purchaseFailed = block;
    }

    public void failedToBeginFlow(Function1<? super Throwable, Unit> block) {
    }

    /**
     * Called by the stand-in Payment for every purchase.
     */
    public void answerFailed(Throwable throwable) {
        if (purchaseFailed != null) {
            purchaseFailed.invoke(throwable);
        }
    }
}
