/*
 * Sends one ad request when a view is clicked, choosing the ad format from the integer fixed at
 * construction. Each branch passes the chart activity, one of its zone id fields and a new
 * callback bound to the same activity to the ad SDK, then returns.
 */
package allah.reza.portegal;

import android.view.View;

import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAdRequestOptions;

public final class ChartAdRequestClickListener implements View.OnClickListener {
	public final int which;
	public final chart activity;

    public ChartAdRequestClickListener(chart chart, int i) {
		this.which = i;
		this.activity = chart;
    }

	@Override // android.view.View.OnClickListener
    public final void onClick(View view) {
		chart context = this.activity;
		// Values 0 to 5 select banner, interstitial, rewarded video, interstitial video, native
		// banner and native video. Any other value, such as 6 or -1, falls to the default branch,
		// which makes a plain Tapsell request on the rewarded zone.
		switch (this.which) {
			case 0: {
				// The banner is always requested at the fixed 320x50 size, whatever the screen
				// width.
				TapsellPlus.requestStandardBannerAd(context, context.bannerZoneId, TapsellPlusBannerType.BANNER_320x50, new ChartBannerCallback(context));
				return;
			}
			case 1: {
				TapsellPlus.requestInterstitialAd(context, context.interstitialZoneId, new ChartInterstitialCallback(context));
				return;
			}
			case 2: {
				TapsellPlus.requestRewardedVideoAd(context, context.rewardedZoneId, new ChartRewardedCallback(context));
				return;
			}
			case 3: {
				TapsellPlus.requestInterstitialAd(context, context.interstitialVideoZoneId, new ChartInterstitialVideoCallback(context));
				return;
			}
			case 4: {
				TapsellPlus.requestNativeAd(context, context.nativeBannerZoneId, new ChartNativeBannerCallback(context));
				return;
			}
			case 5: {
				TapsellPlus.requestNativeVideo(context, context.nativeVideoZoneId, new ChartNativeVideoCallback(context));
				return;
			}
			default: {
				Tapsell.requestAd(context, context.rewardedZoneId, new TapsellAdRequestOptions(), new ChartTapsellRequestListener(context));
				return;
			}
		}
    }
}
