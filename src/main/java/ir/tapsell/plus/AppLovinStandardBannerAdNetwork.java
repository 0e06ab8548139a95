/*
 * Requests and shows AppLovin standard banners. requestBannerAd first checks that an AppLovin SDK
 * instance exists for the activity and that the banner type maps to an AppLovin size. If either
 * check fails, it reports the failure through onError. Otherwise it posts an SdkRunnable carrying
 * the SDK, size and params to AdDispatcher. The static loadBannerAd builds the banner view,
 * attaches its three listeners and starts loading. showBanner stores the show callback in the
 * inherited field before posting a ResponseErrorRunnable, so the callback is already in place when
 * that runnable runs.
 */
package ir.tapsell.plus;

import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

import java.util.concurrent.atomic.AtomicInteger;

public final class AppLovinStandardBannerAdNetwork extends BannerAdNetwork {

    private final static AtomicInteger viewCount = new AtomicInteger(1);

    public static void loadBannerAd(AppLovinSdk sdk, AppLovinAdSize adSize, final StandardBannerAdRequestParams requestParams) {
        AppLovinAdView adView = new AppLovinAdView(sdk, adSize, requestParams.getAdNetworkZoneId(), requestParams.getActivity());
        // A fresh id from View.generateViewId keeps this banner view's id distinct from other
        // generated ids in the hierarchy.
        adView.setId(View.generateViewId());
        adView.setAdLoadListener(new BannerAdLoadListener());
        adView.setAdDisplayListener(new BannerAdDisplayListener());
        adView.setAdViewEventListener(new BannerAdViewEventListener());
        // Loading starts only after all three listeners are attached, so load, display and view
        // events from this request reach them.
        adView.loadNextAd();
    }

    @Override
    public final void requestBannerAd(StandardBannerAdRequestParams bannerAdSetupParams, AdNetworkCallback adNetworkCallback) {
        super.requestBannerAd(bannerAdSetupParams, adNetworkCallback);

        final String logTag = "AppLovinStandardBanner";

        Logger2.logDebug(logTag, "requestStandardBannerAd() Called.");

        String adNetworkZoneId = bannerAdSetupParams.getAdNetworkZoneId();

        AppLovinSdk mAppLovinSdk = AppLovinSdk.getInstance(bannerAdSetupParams.getActivity());
        // A null instance ends the request after an APPLOVIN error carrying the zone id is
        // reported; nothing is posted to AdDispatcher.
        if (mAppLovinSdk == null) {
            String message = "sdk not initialized";

            Logger2.logError(logTag, message);

            onError(new AdNetworkError2(adNetworkZoneId, AdNetworkEnum.APPLOVIN, message));

            return;
        }

        AppLovinAdSize adSize = BannerSizeMapper.toAdSize(bannerAdSetupParams.getTapsellPlusBannerType());

        // A null size means the banner type has no AppLovin equivalent, so the request is reported
        // as an error instead of being loaded.
        if (adSize == null) {
            String message = "This Banner Size is not Valid for AppLovin!";

            Logger2.logError(logTag, message);

            onError(new AdNetworkError2(adNetworkZoneId, AdNetworkEnum.APPLOVIN, message));
        } else {
            // The load is not run inline but handed to AdDispatcher as a runnable that holds this
            // network, the SDK, the size and the params.
            AdDispatcher.post(new SdkRunnable(this,mAppLovinSdk, adSize, bannerAdSetupParams,1));
        }
    }

    @Override
    public final void showBanner(AdNetworkStandardShowParams showSetupParams) {
        adNetworksShowCallback = showSetupParams.getAdNetworksShowCallback();

        // The ad response is passed to MessageFormatter before the runnable is posted, so that
        // step runs on the calling thread first.
        MessageFormatter.handleAdResponse(showSetupParams.getAdResponse());

        AdDispatcher.post(new ResponseErrorRunnable(this,showSetupParams,4));
    }
}
