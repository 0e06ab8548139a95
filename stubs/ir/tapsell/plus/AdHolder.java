package ir.tapsell.plus;

import android.view.ViewGroup;

/**
 * Stand-in for the Tapsell Plus ad SDK's AdHolder (the SDK is not served here): where
 * TapsellPlus.showNativeAd puts a native ad, namely the container and the layout it was made with.
 */
public class AdHolder {
    final ViewGroup container;
    final int layoutId;

    AdHolder(ViewGroup container, int layoutId) {
        this.container = container;
        this.layoutId = layoutId;
    }
}
