package ir.cafebazaar.poolakey.callback;

import ir.cafebazaar.poolakey.entity.SkuDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the Poolakey billing library's GetSkuDetailsCallback (Poolakey is not served here):
 * the builder that Payment.getInAppSkuDetails fills. The stand-in always answers, so only the
 * success action is kept.
 */
public class GetSkuDetailsCallback {
    private Function1<? super List<SkuDetails>, Unit> getSkuDetailsSucceed;

    public void getSkuDetailsSucceed(Function1<? super List<SkuDetails>, Unit> block) {
        this.getSkuDetailsSucceed = block;
    }

    public void getSkuDetailsFailed(Function1<? super Throwable, Unit> block) {
    }

    /**
     * Called by the stand-in Payment with the details it lists.
     */
    public void answerSkuDetails(List<SkuDetails> skuDetails) {
        if (getSkuDetailsSucceed != null) {
            getSkuDetailsSucceed.invoke(skuDetails);
        }
    }
}
