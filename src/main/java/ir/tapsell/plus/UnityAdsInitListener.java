/*
 * Receives Unity Ads initialization results and ignores them; neither completion nor failure
 * triggers anything.
 */
package ir.tapsell.plus;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsInitListener implements IUnityAdsInitializationListener {
    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
    }

    @Override
    public void onInitializationComplete() {
    }
}
