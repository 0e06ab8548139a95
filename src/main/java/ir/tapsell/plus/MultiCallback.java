/*
 * One class serves five callback interfaces, and each method casts target and context to the types
 * it needs. An instance therefore works only for the interface whose pair of arguments it was
 * built with; any other callback would fail with ClassCastException.
 */
package ir.tapsell.plus;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt;

import com.farsitel.bazaar.BazaarResponse;
import com.farsitel.bazaar.storage.BazaarStorage;
import com.farsitel.bazaar.storage.callback.BazaarStorageCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.ConsentInformation;
import com.google.gson.Gson;

import allah.reza.portegal.bazaar_login.AuthResultHandler;
import ir.tapsell.plus.gdprPackage.adGdprManagers.Implementation.AdmobGdprManager;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.ShowParameter;

public final class MultiCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, BazaarStorageCallback, CallbackToFutureAdapter.Resolver, NativeAd.OnNativeAdLoadedListener, OnUserEarnedRewardListener {

	public final Object target;
	public final Object context;

	public MultiCallback(Object target, Object context) {
		this.target = target;
		this.context = context;
	}

	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		// target must be a CoroutineFunction; it goes to CoroutineAdapterKt.a with context and the
		// completer, and that call's result is returned to the adapter.
		return CoroutineAdapterKt.a((CoroutineFunction) this.target, this.context, completer);
	}

	@Override
	public void onConsentInfoUpdateSuccess() {
		// target must be an AdmobGdprManager and context a Context.
		AdmobGdprManager.c((AdmobGdprManager) this.target, (Context) this.context);
	}


	@Override
	public void onDataReceived(BazaarResponse response) {
		BazaarDataHandler bazaarDataHandler = (BazaarDataHandler) this.target;
		// A null response, null data or empty text ends quietly with no callback.
		if (response == null || response.getData() == null) {
			return;
		}
		String fileContent = new String((byte[]) response.getData());
		if (fileContent.isEmpty()) {
			return;
		}
		// On a successful parse the payload goes to the auth handler. Any exception from parsing
		// or from that handler instead saves a default BazaarPayload, serialised as JSON, through
		// BazaarStorage. In that case context must be an AppCompatActivity, which fills both
		// activity arguments.
		try {
			BazaarPayload bazaarPayload = new Gson().fromJson(fileContent, BazaarPayload.class);
			((AuthResultHandler) bazaarDataHandler.authHandler).onDataLoaded(bazaarPayload);
		} catch (Exception unused) {
			BazaarPayload bazaarPayload2 = new BazaarPayload();
			byte[] bytes = new Gson().toJson(bazaarPayload2).getBytes();
			BazaarCallbacks bazaarCallbacks = new BazaarCallbacks(bazaarDataHandler);
			AppCompatActivity activity = (AppCompatActivity) this.context;
			BazaarStorage.saveData(activity, activity, bytes, bazaarCallbacks);
		}
	}


	@Override
	public void onNativeAdLoaded(NativeAd nativeAd) {
		AdMobNativeNetwork adMobNativeNetwork = (AdMobNativeNetwork) this.target;
		Logger2.setTag("AdMobNativeBanner");
		Logger2.log(3, "onResponse");


		// The ad is wrapped in an AdInstances keyed by the zone id of the request parameters in
		// context.
		AdInstances nativeAdData = new AdInstances(((GeneralAdRequestParams) this.context).getAdNetworkZoneId());
		nativeAdData.nativeAd = nativeAd;
		adMobNativeNetwork.onAdLoaded(nativeAdData);
	}


	@Override
	public void onUserEarnedReward(RewardItem rewardItem) {
		AdMobRewardedVideoNetwork adMobRewardedVideoNetwork = (AdMobRewardedVideoNetwork) this.target;
		Logger2.setTag("AdMobRewardedVideo");
		Logger2.log(3, "onRewarded");
		String adUnitId = ((AdInstances) this.context).adUnitId;

		// With no callback set, the reward is only logged; otherwise the callback's parameter,
		// cast to ShowParameter, is posted as a RewardRunnable with code 2.
		EmptyMarker2 rewardedVideoCallback = adMobRewardedVideoNetwork.callback;
		if (rewardedVideoCallback != null) {
			AdNetworkCallback adNetworkCallback = (AdNetworkCallback) rewardedVideoCallback;
			AdDispatcher.post(new RewardRunnable((ShowParameter) adNetworkCallback.parameter, 2));
		}
	}
}
