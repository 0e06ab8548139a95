/*
 * Ad-network request for interstitial ads built on the ads SDK's InterstitialAd; loading logs,
 * builds the ad for the caller's activity and zone id, attaches an InterstitialListener and starts
 * the load.
 */
package ir.tapsell.plus;

import com.facebook.ads.InterstitialAd;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public final class FacebookInterstitialAdapter extends BaseAdNetworkRequest {
    public FacebookInterstitialAdapter(int i) {
        super(i);
    }

    @Override
    public final void setShowCallback(AdNetworkShowParams adNetworkShowParams) {
        super.setShowCallback(adNetworkShowParams);
        Logger2.log("FacebookInterstitial", "show");
        TextUtils2.handleResponse(adNetworkShowParams.getAdResponse());
        throw null;
    }

    @Override
    public final void loadRequest(GeneralAdRequestParams generalAdRequestParams, AdNetworkCallback adNetworkCallback) {
        // The parent's loadRequest runs first with both arguments; the SDK load then starts
        // asynchronously and reports to the attached listener.
        super.loadRequest(generalAdRequestParams, adNetworkCallback);
        Logger2.log("FacebookInterstitial", "requestInterstitial");
        InterstitialAd interstitialAd = new InterstitialAd(generalAdRequestParams.getActivity(), generalAdRequestParams.getAdNetworkZoneId());
        interstitialAd.setAdListener(new InterstitialListener());
        interstitialAd.loadAd();
    }
}
