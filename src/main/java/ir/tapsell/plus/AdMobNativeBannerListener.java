/*
 * Receives AdMob events for a native banner request: a load failure is logged with its error code
 * and forwarded to the owning AdMobNativeNetwork as an AdNetworkError2, while a click is only
 * logged.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;

public final class AdMobNativeBannerListener extends AdListener {

    public final AdMobNativeNetwork listener;
    public final GeneralAdRequestParams requestParams;

    public AdMobNativeBannerListener(AdMobNativeNetwork adMobListener, GeneralAdRequestParams requestParams) {
        this.listener = adMobListener;
        this.requestParams = requestParams;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        String message = "onFailed " + loadAdError.getCode();
        Logger2.setTag("AdMobNativeBanner");
        Logger2.log(6, message);
        // The error carries the ad network zone ID from the original request parameters, so the
        // receiving network can tell which request failed.
        AdNetworkError2 adNetworkError = new AdNetworkError2(requestParams.getAdNetworkZoneId(), AdNetworkEnum.AD_MOB, loadAdError.getCode(), loadAdError.getMessage());
        listener.onFailed(adNetworkError);
    }

    @Override
    public void onAdClicked() {
        Logger2.setTag("AdMobNativeBanner");
        Logger2.log(3, "onAdClicked");
    }

}
