package ir.cafebazaar.poolakey.callback;

import ir.tapsell.plus.PurchaseInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the Poolakey billing library's PurchaseQueryCallback (Poolakey is not served here):
 * the builder that Payment.getPurchasedProducts and getSubscribedProducts fill. The stand-in
 * always answers, so only the success action is kept.
 */
public class PurchaseQueryCallback {
    private Function1<? super List<PurchaseInfo>, Unit> querySucceed;
    private Function1<? super Throwable, Unit> queryFailed;

    public void querySucceed(Function1<? super List<PurchaseInfo>, Unit> block) {
        this.querySucceed = block;
    }

    public void queryFailed(Function1<? super Throwable, Unit> block) {
        this.queryFailed = block;
    }

    /**
     * Called by the stand-in Payment with the purchases it holds.
     */
    public void answerQuery(List<PurchaseInfo> purchases) {
        if (querySucceed != null) {
            querySucceed.invoke(purchases);
        }
    }

    /**
     * Reports a failed query to the block registered with queryFailed.
     */
    public void answerFailed(Throwable throwable) {
        if (queryFailed != null) {
            queryFailed.invoke(throwable);
        }
    }
}
