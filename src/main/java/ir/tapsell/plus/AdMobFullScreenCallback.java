/*
 * Forwards AdMob full-screen lifecycle events to the SDK's own callbacks, choosing a branch by
 * kind: 0 handles an interstitial, and every other value handles a rewarded video. Each event
 * first runs the base-class handler, then logs under a branch-specific tag and calls the matching
 * method on callback. The kind fixes how callback and params are cast, so kind 0 needs an
 * InterstitialCallback with AdNetworkShowParams, and other kinds need a RewardedCallback with
 * AdInstances, or the casts throw ClassCastException.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public final class AdMobFullScreenCallback extends FullScreenContentCallback {
    public AdMobFullScreenCallback(
            BaseAdNetwork callback,
            Object params,
            int kind
    ) {
        this.kind = kind;
        this.callback = callback;
        this.params = params;
    }
    public final int kind;
    public final BaseAdNetwork callback;
    public final Object params;

    @Override
    public final void onAdDismissedFullScreenContent() {
        int kind = this.kind;
        super.onAdDismissedFullScreenContent();
        // Dismissal maps to onClosed for both ad types.
        switch (kind) {
            case 0: {
                Logger2.setTag("AdMobInterstitial");
                Logger2.log(3, "onInterstitialClosed");
                ((AdNetworkShowParams) params).getAdNetworkZoneId();
                ((InterstitialCallback) callback).onClosed();
                return;
            }
            default: {
                Logger2.setTag("AdMobRewardedVideo");
                Logger2.log(3, "onRewardedVideoAdClosed");
                String adId = ((AdInstances) this.params).adId;
                ((RewardedCallback) callback).onClosed();
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int kind = this.kind;
        super.onAdFailedToShowFullScreenContent(adError);
        switch (kind) {
            case 0: {
                // The log text carries only the error code, while the error passed on below also
                // carries the message and names AdMob as the source network.
                String message = "onInterstitialFailedToLoad " + adError.getCode();
                Logger2.setTag("AdMobInterstitial");
                Logger2.log(6, message);
                // For interstitials the error is keyed by the zone id taken from the show params.
                AdNetworkError2 error = new AdNetworkError2(
                        ((AdNetworkShowParams) params).getAdNetworkZoneId(),
                        AdNetworkEnum.AD_MOB,
                        adError.getCode(),
                        adError.getMessage()
                );
                ((InterstitialCallback) this.callback).onFailed(error);
                return;
            }
            default: {
                String message = "onRewardedAdFailedToShow "
                        + adError.getMessage().concat(" - ").concat(String.valueOf(adError.getCode()));
                Logger2.setTag("AdMobRewardedVideo");
                Logger2.log(6, message);
                // For rewarded ads the error is keyed by the adId held in the AdInstances params
                // instead of a zone id.
                AdNetworkError2 error = new AdNetworkError2(((AdInstances) this.params).adId, AdNetworkEnum.AD_MOB, adError.getCode(), adError.getMessage());
                ((RewardedCallback) this.callback).onFailed(error);
                return;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int kind = this.kind;
        super.onAdShowedFullScreenContent();
        // Showing maps to onOpened for both ad types.
        switch (kind) {
            case 0: {
                Logger2.setTag("AdMobInterstitial");
                Logger2.log(3, "onInterstitialOpened");
                ((AdNetworkShowParams) params).getAdNetworkZoneId();
                ((InterstitialCallback) callback).onOpened();
                return;
            }
            default: {
                Logger2.setTag("AdMobRewardedVideo");
                Logger2.log(3, "onRewardedVideoAdOpened");
                String adId = ((AdInstances) this.params).adId;
                ((RewardedCallback) callback).onOpened();
                return;
            }
        }
    }
}
