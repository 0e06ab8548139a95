/*
 * Offers two static hooks that each take a VAST request listener, one with an IMA AdsLoader and
 * one with an ImaAdsLoader. Both have empty bodies, so calling either has no effect.
 */
package ir.tapsell.plus;

import com.google.ads.interactivemedia.v3.api.AdsLoader;

import ir.tapsell.sdk.preroll.ima.ImaAdsLoader;

public abstract class AdsLoaderBinder {
    public static void bindAdsLoader(VastRequestListener vastRequestListener, AdsLoader adsLoader) {
    }

    public static void bindImaAdsLoader(VastRequestListener vastRequestListener, ImaAdsLoader imaAdsLoader) {
    }
}
