package allah.reza.portegal;

import android.widget.Toast;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellShowOptions;

/**
 * This listener shows the ad as soon as one is available, with the back button disabled. The
 * rewarded flag is cleared when the ad opens and set only when the reward of a completed video
 * arrives.
 */
class AdDemoTapsellRequestListener extends TapsellAdRequestListener {
	final AdDemoActivity activity;
	public AdDemoTapsellRequestListener(AdDemoActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onAdAvailable(String zoneId) {
		TapsellShowOptions options = new TapsellShowOptions();
		options.setBackDisabled(true);
		options.setShowDialog(true);
		options.setImmersiveMode(false);
		options.setBackDisabledToastMessage("سلام");
		options.setVideoBannerDeviceBackButton(true);
		options.setRotationMode(1);
		Tapsell.showAd(activity, activity.rewardedZoneId, zoneId, options, new TapsellAdShowListener() {
			@Override
			public void onRewarded(boolean completed) {
				activity.rewarded = completed;
				Toast.makeText(activity, "جایزه قدیمی", Toast.LENGTH_LONG).show();
			}
			@Override
			public void onError(String message) {
				Toast.makeText(activity, "خطا", Toast.LENGTH_LONG).show();
			}
			@Override
			public void onOpened() {
				activity.rewarded = false;
			}
			@Override
			public void onClosed() {
				Toast.makeText(activity, "خارج شدی", Toast.LENGTH_LONG).show();
			}
		});
	}
	@Override
	public void onError(String error) {
	}
}
