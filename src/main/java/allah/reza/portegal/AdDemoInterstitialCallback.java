/*
 * Handles an interstitial ad response by saving its id in the activity's interstitialId and
 * showing the ad right away. The show listener only forwards each event to the library's default
 * handlers.
 */
package allah.reza.portegal;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

class AdDemoInterstitialCallback extends AdRequestCallback {
	final AdDemoActivity activity;
	public AdDemoInterstitialCallback(AdDemoActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void response(TapsellPlusAdModel tapsellPlusAdModel) {
		super.response(tapsellPlusAdModel);
		// The id is stored on the activity and then passed to showInterstitialAd, so the ad that
		// is shown is always the one from this response.
		activity.interstitialId = tapsellPlusAdModel.getResponseId();
		TapsellPlus.showInterstitialAd(activity, activity.interstitialId, new AdShowListener() {
			@Override
			public void onClosed(TapsellPlusAdModel tapsellPlusAdModel) {
				super.onClosed(tapsellPlusAdModel);
			}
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
	 * A failed request leaves interstitialId unchanged and shows nothing.
	 */
	@Override
	public void error(String s) {
	}
}
