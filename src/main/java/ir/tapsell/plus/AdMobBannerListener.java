/*
 * Passes AdMob banner load events on to an AdMobStandardBanner callback. A failed load is logged
 * and wrapped as an AdNetworkError2 with the zone id, the AD_MOB network and AdMob's code and
 * message, then reported to the callback. If the callback has not finished, a task built around
 * the AdView is also posted to the main handler. A successful load goes to the callback's
 * late-load handling when it has already finished; otherwise the AdView is wrapped in an
 * AdInstances keyed by zone id and delivered.
 */
package ir.tapsell.plus;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;

import java.util.Objects;

public final class AdMobBannerListener extends AdListener {

    public final AdMobStandardBanner callback;
    public final StandardBannerAdRequestParams requestParams;
    public final AdView adView;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        String message = "onAdFailedToLoad " + adError.getCode();
        Logger2.setTag("AdMobStandardBanner");
        Logger2.log(Log.ERROR, message);
        AdNetworkError2 ozAdNetworkException =
                new AdNetworkError2(
                        requestParams.getAdNetworkZoneId(),
                        AdNetworkEnum.AD_MOB,
                        adError.getCode(),
                        adError.getMessage());
        callback.reportError(ozAdNetworkException);
        // The AdView is only touched while the callback is unfinished; once finished, the error
        // report is the only effect.
        if (!callback.finished) {
            AdView adView = this.adView;
            Objects.requireNonNull(adView);
            AdTaskRunnable task = new AdTaskRunnable(adView, 11);
            // The shared main handler is created lazily on first use, so the post below never runs
            // against a null handler.
            if (MainHandler.handler == null) {
                MainHandler.init();
            }
            MainHandler.handler.post(new AdTaskRunnable(task, 13));
        }
    }

    @Override
    public final void onAdLoaded() {
        Logger2.setTag("AdMobStandardBanner");
        int level = 3;
        String message = "onAdLoaded";
        Logger2.log(level, message);
        boolean hasCallback = callback.finished;
        GeneralAdRequestParams requestParams = this.requestParams;
        // hasCallback holds callback.finished, so a load that arrives after the callback finished
        // is not delivered as a new ad.
        if (hasCallback) {
            requestParams.getAdNetworkZoneId();
            callback.handleLateLoad();
            return;
        }
        AdInstances adInstances = new AdInstances(requestParams.getAdNetworkZoneId());
        adInstances.adView = adView;
        callback.deliverAd(adInstances);
    }

    public AdMobBannerListener(
            AdMobStandardBanner callback,
            StandardBannerAdRequestParams requestParams,
            AdView adView) {
        super();
        this.callback = callback;
        this.requestParams = requestParams;
        this.adView = adView;
    }
}
