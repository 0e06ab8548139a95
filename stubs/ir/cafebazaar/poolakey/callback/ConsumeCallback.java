package ir.cafebazaar.poolakey.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the Poolakey billing library's ConsumeCallback (Poolakey is not served here): the
 * builder that Payment.consumeProduct fills. The stand-in answers every consume as failed, so only
 * the failure action is kept.
 */
public class ConsumeCallback {
    private Function1<? super Throwable, Unit> consumeFailed;

    public void consumeSucceed(Function0<Unit> block) {
    }

    public void consumeFailed(Function1<? super Throwable, Unit> block) {
        this.consumeFailed = block;
    }

    /**
     * Called by the stand-in Payment for every consume.
     */
    public void answerFailed(Throwable throwable) {
        if (consumeFailed != null) {
            consumeFailed.invoke(throwable);
        }
    }
}
