package ir.tapsell.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the older Tapsell ad SDK's Tapsell (the SDK is not served here). It uses no
 * network. A request answers with a new ad id, or with an error when the zone id is empty;
 * showing an ad reports it opened, rewarded and closed. Every answer comes later on the main
 * thread, as an SDK callback would.
 */
public final class Tapsell {
    private static int lastAdId;

    private Tapsell() {
    }

    public static void initialize(Application application, String appKey) {
    }

    public static void requestAd(Context context, String zoneId, TapsellAdRequestOptions options, final TapsellAdRequestListener listener) {
        if (zoneId == null || zoneId.isEmpty()) {
            onMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onError("zone id is empty");
                }
            });
            return;
        }
        lastAdId++;
        final String adId = "ad-" + lastAdId;
        onMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onAdAvailable(adId);
            }
        });
    }

    public static void showAd(Context context, String zoneId, String adId, TapsellShowOptions options, final TapsellAdShowListener listener) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onOpened();
                listener.onRewarded(true);
                listener.onClosed();
            }
        });
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
