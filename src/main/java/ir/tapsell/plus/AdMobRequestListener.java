/*
 * Requests and shows AppLovin interstitial ads for one ad network zone on top of
 * BaseAdNetworkRequest. loadRequest first hands the request to the base class and then looks up
 * the AppLovin SDK for the activity. Without an SDK it reports a request error; otherwise it posts
 * an AdShowRunnable to AdDispatcher with a load listener. setShowCallback does the same SDK
 * lookup, but each of its branches builds an AdNetworkError2, so every show attempt ends in
 * onShowError. loadNextAd asks the SDK's ad service for the next ad of the request's zone id.
 */
package ir.tapsell.plus;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public final class AdMobRequestListener extends BaseAdNetworkRequest {

    public AdMobRequestListener(int capacity) {
        super(capacity);
    }

    @Override
    public final void loadRequest(GeneralAdRequestParams params, AdNetworkCallback listener) {
        // The base call runs first, before either the error or the dispatch path is taken.
        super.loadRequest(params, listener);
        CommonUtils.logDebug("AppLovinInterstitial", "requestInterstitialAd() Called.");
        AppLovinSdk sdk = AppLovinSdk.getInstance(params.getActivity());
        if (sdk == null) {
            CommonUtils.logError("AppLovinInterstitial", "sdk not initialized");
            AdNetworkEnum network = AdNetworkEnum.APPLOVIN;
            onRequestError(new AdNetworkError2(params.getAdNetworkZoneId(), network, "sdk not initialized"));
        } else {
            EmptyAppLovinAdLoadListener adLoadListener = new EmptyAppLovinAdLoadListener();
            // Loading does not run inline: the runnable is posted with the SDK, 0 as its second
            // argument, the params and the listener.
            AdDispatcher.post(new AdShowRunnable(sdk, 0, params, adLoadListener));
        }
    }

    @Override
    public final void setShowCallback(AdNetworkShowParams params) {
        super.setShowCallback(params);
        CommonUtils.logDebug("AppLovinInterstitial", "showInterstitialAd() Called.");
        AdNetworkError2 error;
        if (AppLovinSdk.getInstance(params.getActivity()) == null) {
            CommonUtils.logError("AppLovinInterstitial", "sdk not initialized");
            AdNetworkEnum network = AdNetworkEnum.APPLOVIN;
            error = new AdNetworkError2(params.getAdNetworkZoneId(), network, "sdk not initialized");
        } else {
            params.getAdResponse();
            AdNetworkEnum network = AdNetworkEnum.APPLOVIN;
            CommonUtils.logDebug("AppLovinInterstitial", "The Ad Response Is Not Instance of " + network.name());
            error = new AdNetworkError2(params.getAdNetworkZoneId(), network, "The Ad Response Is Not Instance of " + network.name());
        }

        this.onShowError(error);
    }

    /**
     * Loads by the zone id in params; a null sdk throws NullPointerException here.
     */
    public static void loadNextAd(AppLovinSdk sdk, GeneralAdRequestParams params, AppLovinAdLoadListener adLoadListener) {
        sdk.getAdService().loadNextAdForZoneId(params.getAdNetworkZoneId(), adLoadListener);
    }
}
