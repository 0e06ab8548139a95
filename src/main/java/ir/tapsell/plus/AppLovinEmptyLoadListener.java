/*
 * AppLovin load listener that ignores both outcomes: received ads and failure codes are dropped
 * without action.
 */
package ir.tapsell.plus;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

public final class AppLovinEmptyLoadListener
		implements AppLovinAdLoadListener {
	@Override
	public void adReceived(AppLovinAd ad) {
	}

	@Override
	public void failedToReceiveAd(int errorCode) {
	}
}
