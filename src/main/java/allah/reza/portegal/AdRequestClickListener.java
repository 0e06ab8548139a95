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
    public final int adType;
    public final AdDemoActivity activity;

    public AdRequestClickListener(AdDemoActivity activity,int type) {
        this.adType = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 5 map to banner, interstitial, rewarded video, interstitial video, native
        // and native video; any other value uses the plain Tapsell rewarded request.
        switch (this.adType) {
            case 0:
                TapsellPlusBannerType bannerSize = TapsellPlusBannerType.BANNER_320x50;
                ZzzClosure2 adRequestCallback = new ZzzClosure2(activity);
                TapsellPlus.requestStandardBannerAd(activity, activity.standardBannerZoneId, bannerSize, adRequestCallback);
                return;
            case 1:
                ZzzClosure3 adRequestCallback2 = new ZzzClosure3(activity);
                TapsellPlus.requestInterstitialAd(activity, activity.interstitialZoneId, adRequestCallback2);
                return;
            case 2:
                ZzzClosure4 adRequestCallback3 = new ZzzClosure4(activity);
                TapsellPlus.requestRewardedVideoAd(activity, activity.rewardedZoneId, adRequestCallback3);
                return;
            case 3:
                ZzzClosure5 adRequestCallback4 = new ZzzClosure5(activity);
                // Uses the same interstitial call as case 1 but with the video zone id, so the
                // zone decides the ad format.
                TapsellPlus.requestInterstitialAd(activity, activity.interstitialVideoZoneId, adRequestCallback4);
                return;
            case 4:
                ZzzClosure6 nativeRequestCallback = new ZzzClosure6(activity);
                TapsellPlus.requestNativeAd(activity, activity.nativeBannerZoneId, nativeRequestCallback);
                return;
            case 5:
                ZzzClosure7 nativeRequestCallback2 = new ZzzClosure7(activity);
                TapsellPlus.requestNativeVideo(activity, activity.nativeVideoZoneId, nativeRequestCallback2);
                return;
            default:
                TapsellAdRequestOptions tapsellAdRequestOptions = new TapsellAdRequestOptions();
                ZzzClosure tapsellAdRequestListener = new ZzzClosure(activity);
                Tapsell.requestAd(activity, activity.rewardedZoneId, tapsellAdRequestOptions, tapsellAdRequestListener);
        }
    }
}
