/*
 * Narrows the generic request and show entry points to banner types. Both are final and cast their
 * parameters, so callers must pass StandardBannerAdRequestParams and AdNetworkStandardShowParams
 * or get a ClassCastException. Subclasses implement showBanner and may extend requestBannerAd.
 */
package ir.tapsell.plus;

import android.view.ViewGroup;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

public abstract class BannerAdNetwork extends BaseAdNetwork {
    public boolean initialized = false;

    @Override
    public final void request(GeneralAdRequestParams adRequestParams, AdNetworkCallback adNetworkCallback) {
        requestBannerAd((StandardBannerAdRequestParams) adRequestParams, adNetworkCallback);
    }

    @Override
    public final void show(AdNetworkShowParams adNetworkShowParams) {
        showBanner((AdNetworkStandardShowParams) adNetworkShowParams);
    }

    /**
     * Clears the whole container, not just this ad's views; a null container is ignored.
     */
    public void removeViews(AdResponse loadedAd, ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
        }
    }

    public void requestBannerAd(StandardBannerAdRequestParams adRequestParams, AdNetworkCallback adNetworkCallback) {
        this.callback = adNetworkCallback;
        // Each new request resets the flag to false, whatever an earlier request left in it.
        this.initialized = false;
    }

    public abstract void showBanner(AdNetworkStandardShowParams adNetworkShowParams);
}
