/*
 * Groups two static methods, each taking a preroll ads-loader listener together with either the
 * IMA AdsLoader or the SDK's ImaAdsLoader type.
 */
package ir.tapsell.plus;

import com.google.ads.interactivemedia.v3.api.AdsLoader;

import ir.tapsell.sdk.preroll.TapsellPrerollAdsLoaderListener;
import ir.tapsell.sdk.preroll.ima.ImaAdsLoader;

public abstract class AdsLoaderBinder2 {
   public static void bindAdsLoader(TapsellPrerollAdsLoaderListener prerollListener, AdsLoader adsLoader) {
   }

   public static void bindImaAdsLoader(TapsellPrerollAdsLoaderListener prerollListener, ImaAdsLoader adsLoader) {
   }
}
