package allah.reza.portegal;

import android.view.View;

import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAdRequestOptions;

/**
 * Click handler whose ad request is picked by the index given at construction; one instance serves
 * one button.
 */
public final class AdRequestClickListener2 implements View.OnClickListener {
	public final int which;
	public final chart activity;

    public AdRequestClickListener2(chart chart, int i) {
		this.which = i;
		this.activity = chart;
    }

	@Override // android.view.View.OnClickListener
    public final void onClick(View view) {
		chart context = this.activity;
		// Values 0 to 5 go through TapsellPlus; any other value falls to the plain Tapsell request
		// with default options.
		switch (this.which) {
			case 0: {
				TapsellPlus.requestStandardBannerAd(context, context.bannerZoneId, TapsellPlusBannerType.BANNER_320x50, new ChartClosure6(context));
				return;
			}
			case 1: {
				TapsellPlus.requestInterstitialAd(context, context.interstitialZoneId, new ChartClosure7(context));
				return;
			}
			case 2: {
				TapsellPlus.requestRewardedVideoAd(context, context.rewardedZoneId, new ChartClosure8(context));
				return;
			}
			case 3: {
				TapsellPlus.requestInterstitialAd(context, context.interstitialVideoZoneId, new ChartClosure9(context));
				return;
			}
			case 4: {
				TapsellPlus.requestNativeAd(context, context.nativeBannerZoneId, new ChartClosure10(context));
				return;
			}
			case 5: {
				TapsellPlus.requestNativeVideo(context, context.nativeVideoZoneId, new ChartClosure11(context));
				return;
			}
			default: {
				Tapsell.requestAd(context, context.rewardedZoneId, new TapsellAdRequestOptions(), new ChartClosure5(context));
				return;
			}
		}
    }
}
