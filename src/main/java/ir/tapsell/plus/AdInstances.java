/*
 * Carries one zone's AdResponse plus a slot for each Google Mobile Ads format (banner view,
 * interstitial, native, rewarded); all four start null.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdInstances extends AdResponse {
    public AdView adView;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public RewardedAd rewardedAd;

    public AdInstances(String zoneId) {
        super(zoneId);
    }
}
