/*
 * Connects AdMob's interstitial load callback to the SDK's own AdListener, using the zone id from
 * the request params. A failure is logged with its error code and reported as an AdNetworkError2
 * tagged AD_MOB. A successful load is wrapped in AdInstances and passed to onSuccess.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdListener listener;
    public final GeneralAdRequestParams params;

    public InterstitialLoadCallback(AdListener adListener, GeneralAdRequestParams generalAdRequestParams) {
        this.listener = adListener;
        this.params = generalAdRequestParams;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        StringBuilder sb = new StringBuilder("onInterstitialFailedToLoad ");
        sb.append(loadAdError.getCode());
        String sb2 = sb.toString();
        Utils.tag("AdMobInterstitial");
        Utils.log(6, sb2);
        // The error passes on the zone id, AdMob's numeric code and its message, so the listener
        // sees the same code that was logged above.
        this.listener.onFailure(new AdNetworkError2(this.params.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, loadAdError.getCode(), loadAdError.getMessage()));
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        super.onAdLoaded(interstitialAd);
        Utils.tag("AdMobInterstitial");
        Utils.log(3, "onInterstitialLoaded");
        // The loaded ad is stored in an AdInstances keyed by the same zone id before the listener
        // receives it.
        AdInstances adInstances = new AdInstances(this.params.getAdNetworkZoneId());
        adInstances.interstitialAd = interstitialAd;
        this.listener.onSuccess(adInstances);
    }
}
