/*
 * Turns a click into one ad request, chosen by adType, which is fixed at construction. adType
 * picks the request method, the zone id field read from the activity and the callback class. Each
 * callback is built with the activity, so request results go back to it. Cases 1 and 3 both call
 * requestInterstitialAd but pass different zone ids and callbacks. Any adType outside 0 to 5 goes
 * to the default branch, which uses the plain Tapsell SDK instead of Tapsell Plus.
 */
package allah.reza.portegal;

import android.view.View;

import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAdRequestOptions;

/**
 * Requests one kind of ad for AdDemoActivity; adType picks the request and the zone id field it reads.
 */
public final class AdRequestClickListener implements View.OnClickListener {
    /**
     * Values used: 0 standard banner, 1 interstitial, 2 rewarded video, 3 interstitial video, 4
     * native banner, 5 native video; any other value, for example 6 or -1, takes the default
     * branch.
     */
    public final int adType;
    public final AdDemoActivity activity;

    public AdRequestClickListener(AdDemoActivity activity,int type) {
        this.adType = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Zone ids are read from the activity on each click, not stored at construction, so later
        // changes to those fields apply to the next request.
        switch (this.adType) {
            case 0:
                // The banner size is always 320x50 here.
                TapsellPlusBannerType bannerSize = TapsellPlusBannerType.BANNER_320x50;
                AdDemoBannerCallback adRequestCallback = new AdDemoBannerCallback(activity);
                TapsellPlus.requestStandardBannerAd(activity, activity.standardBannerZoneId, bannerSize, adRequestCallback);
                return;
            case 1:
                AdDemoInterstitialCallback adRequestCallback2 = new AdDemoInterstitialCallback(activity);
                TapsellPlus.requestInterstitialAd(activity, activity.interstitialZoneId, adRequestCallback2);
                return;
            case 2:
                AdDemoRewardedCallback adRequestCallback3 = new AdDemoRewardedCallback(activity);
                TapsellPlus.requestRewardedVideoAd(activity, activity.rewardedZoneId, adRequestCallback3);
                return;
            case 3:
                AdDemoInterstitialVideoCallback adRequestCallback4 = new AdDemoInterstitialVideoCallback(activity);
                TapsellPlus.requestInterstitialAd(activity, activity.interstitialVideoZoneId, adRequestCallback4);
                return;
            case 4:
                AdDemoNativeBannerCallback nativeRequestCallback = new AdDemoNativeBannerCallback(activity);
                TapsellPlus.requestNativeAd(activity, activity.nativeBannerZoneId, nativeRequestCallback);
                return;
            case 5:
                AdDemoNativeVideoCallback nativeRequestCallback2 = new AdDemoNativeVideoCallback(activity);
                TapsellPlus.requestNativeVideo(activity, activity.nativeVideoZoneId, nativeRequestCallback2);
                return;
            default:
                // Default requests use the rewarded zone id with default request options.
                TapsellAdRequestOptions tapsellAdRequestOptions = new TapsellAdRequestOptions();
                AdDemoTapsellRequestListener tapsellAdRequestListener = new AdDemoTapsellRequestListener(activity);
                Tapsell.requestAd(activity, activity.rewardedZoneId, tapsellAdRequestOptions, tapsellAdRequestListener);
        }
    }
}
