/*
 * Handles a native banner response. It records the id in nativeBannerId, which onDestroy uses to
 * destroy the banner, and renders the ad through the activity's holder.
 */
package allah.reza.portegal;

import androidx.annotation.NonNull;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

class AdDemoNativeBannerCallback extends AdRequestCallback {
	final AdDemoActivity activity;
	public AdDemoNativeBannerCallback(AdDemoActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void response(TapsellPlusAdModel tapsellPlusAdModel) {
		super.response(tapsellPlusAdModel);
		activity.nativeBannerId = tapsellPlusAdModel.getResponseId();
		// nativeBannerHolder must already exist here. That holds because onCreate creates it
		// before any button listener is attached.
		TapsellPlus.showNativeAd(activity, activity.nativeBannerId, activity.nativeBannerHolder, new AdShowListener() {
			@Override
			public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
				super.onError(tapsellPlusErrorModel);
			}
			@Override
			public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
				super.onOpened(tapsellPlusAdModel);
			}
		});
	}
	/**
	 * Errors are ignored, so nativeBannerId changes only when a response arrives.
	 */
	@Override
	public void error(@NonNull String s) {
	}
}
