/*
 * Adapts AdMob banners to the shared BannerAdNetwork flow: loading and showing are posted to
 * AdDispatcher as tasks instead of running inline. Teardown destroys the loaded AdView after the
 * base class removes the views. The banner travels inside an AdInstances response, which
 * showBanner validates before posting the show task.
 */
package ir.tapsell.plus;

import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

public final class AdMobStandardBanner
		extends BannerAdNetwork {
	public final AdRequest adRequest;

	public AdMobStandardBanner(AdRequest adRequest) {
		this.adRequest = adRequest;
	}

	@Override
	public final void removeViews(
			AdResponse aAdResponse, ViewGroup standardAdView) {
		// The base removal runs first, and the AdView is destroyed only when the response is an
		// AdInstances.
		super.removeViews(aAdResponse, standardAdView);
		if (aAdResponse instanceof AdInstances) {
			((AdInstances) aAdResponse).adView.destroy();
		}
	}

	@Override
	public final void requestBannerAd(
			StandardBannerAdRequestParams aStandardBannerAdRequestParams,
			AdNetworkCallback adNetworkCallback) {
		// After the base call, the load is posted to AdDispatcher as an AdRequestTask with code
		// 21, so it runs from the dispatcher rather than inside this call.
		super.requestBannerAd(aStandardBannerAdRequestParams, adNetworkCallback);
		AdDispatcher.post(
				new AdRequestTask(this, aStandardBannerAdRequestParams, 21));
	}

	@Override
	public final void showBanner(AdNetworkStandardShowParams aShowParameter) {
		// The callback is stored before either check, so it is set even when showing fails below.
		this.showCallback = aShowParameter.getAdNetworksShowCallback();
		Logger2.setTag("AdMobStandardBanner");
		Logger2.log(Log.DEBUG, "showStandardBannerAd() Called.");
		// The type check must come before the cast; a response from another network is reported as
		// an error naming AD_MOB instead of throwing ClassCastException.
		if (!(aShowParameter.getAdResponse() instanceof AdInstances)) {
			Logger2.setTag("AdMobStandardBanner");
			Logger2.log(Log.DEBUG,
					"The Ad Response Is Not Instance of " + AdNetworkEnum.AD_MOB.name());
			AdNetworkError2 adNetworkError = new
					AdNetworkError2(aShowParameter.getAdNetworkZoneId(),
					AdNetworkEnum.AD_MOB,
					"The Ad Response Is Not Instance of " + AdNetworkEnum.AD_MOB.name());
			reportError(adNetworkError);
			return;
		}
		AdInstances adMobResponseData =
				(AdInstances) aShowParameter.getAdResponse();
		// A response with no AdView is rejected too, so the posted show task is handed a non-null
		// adView.
		if (adMobResponseData.adView == null) {
			Logger2.setTag("AdMobStandardBanner");
			Logger2.log(Log.DEBUG, "The Ad Is Null to Show!");
			reportError(new AdNetworkError2(aShowParameter.getAdNetworkZoneId(),
					AdNetworkEnum.AD_MOB,
					"The Ad Is Null to Show!"));
			return;
		}
		AdDispatcher.post(
				new AdShowRunnable(this, 4, aShowParameter, adMobResponseData));
	}
}
