/*
 * AdMob native ad adapter. requestNativeAd stores the callback, then either posts a result built
 * from a new AdResponse for Unity, Flutter and React Native hosts or dispatches a load task.
 * showNativeAd stores the show callback, checks that the response is an AdInstances holding a
 * native ad, and dispatches a UI runnable to render it. destroyNativeAd releases the native ad
 * held in such a response. Both callbacks live in base-class fields, so each new request or show
 * call replaces the previous callback.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.AdRequest;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.SdkPlatform;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkNativeShowParams;

public final class AdMobNativeNetwork extends BaseNativeAdNetwork {
    public final AdRequest adRequest;

    public AdMobNativeNetwork(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    @Override
    public final void showNativeAd(AdNetworkNativeShowParams adNetworkNativeShowParams) {
        // The callback is stored before validation so that notifyShowFailed below can report
        // through it.
        this.showCallback = adNetworkNativeShowParams.getAdNetworksShowCallback();
        Logger2.setTag("AdMobNativeBanner");
        Logger2.log(3, "showNativeAd() Called.");
        // A response produced by another network fails here and is reported as a show failure,
        // with no rendering.
        if (!(adNetworkNativeShowParams.getAdResponse() instanceof AdInstances)) {
            AdNetworkEnum adNetworkEnum = AdNetworkEnum.AD_MOB;
            String concat = "The Ad Response Is Not Instance of ".concat(adNetworkEnum.name());
            Logger2.setTag("AdMobNativeBanner");
            Logger2.log(3, concat);
            notifyShowFailed(new AdNetworkError2(adNetworkNativeShowParams.getAdNetworkZoneId(), adNetworkEnum, "The Ad Response Is Not Instance of " + adNetworkEnum.name()));
            return;
        }
        AdInstances admobNativeAdResponse = (AdInstances) adNetworkNativeShowParams.getAdResponse();
        // An AdInstances without a native ad is rejected before anything is posted to the UI.
        if (admobNativeAdResponse.nativeAd == null) {
            Logger2.setTag("AdMobNativeBanner");
            Logger2.log(3, "The Ad Is Null to Show!");
            notifyShowFailed(new AdNetworkError2(adNetworkNativeShowParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, "The Ad Is Null to Show!"));
            return;
        }
        AdDispatcher.dispatch(new UiResponseRunnable(this, 3, adNetworkNativeShowParams, admobNativeAdResponse));
    }

    @Override
    public final void requestNativeAd(GeneralAdRequestParams generalAdRequestParams, AdNetworkCallback adNetworkCallback) {
        this.requestCallback = adNetworkCallback;
        Logger2.setTag("AdMobNativeBanner");
        Logger2.log(3, "requestNativeAd() Called.");
        // For these three host platforms no native load starts here. A result carrying a fresh
        // AdResponse for the zone is dispatched instead, and if no callback was given nothing
        // happens at all.
        if (generalAdRequestParams.getSdkPlatform().equals(SdkPlatform.Unity) || generalAdRequestParams.getSdkPlatform().equals(SdkPlatform.Flutter) || generalAdRequestParams.getSdkPlatform().equals(SdkPlatform.ReactNative)) {
            AdResponse adResponse = new AdResponse(generalAdRequestParams.getAdNetworkZoneId());
            AdNetworkCallback adNetworkCallback2 = this.requestCallback;
            if (adNetworkCallback2 != null) {
                AdDispatcher.dispatch(new RequestResultRunnable(adNetworkCallback2, (String) generalAdRequestParams.getAdNetworkZoneId(), generalAdRequestParams, adResponse, 1));
                return;
            }
            return;
        }
        // Every other platform dispatches the actual load task with this adapter and the request
        // parameters.
        AdDispatcher.dispatch(new AdRequestTask(this, generalAdRequestParams, 18));
    }

    @Override
    public final void destroyNativeAd(AdResponse adResponse) {
        // The instanceof test also rejects null, so any other response is ignored.
        if (adResponse instanceof AdInstances) {
            ((AdInstances) adResponse).nativeAd.destroy();
        }
    }
}
