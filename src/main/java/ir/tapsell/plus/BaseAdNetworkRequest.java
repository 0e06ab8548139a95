/*
 * Base adapter whose requestAd and showAd only record the callbacks, through the overridable hooks
 * loadRequest and setShowCallback. requestAd is final, so subclasses change loading by overriding
 * loadRequest and calling super to keep the request callback set. The variant number is stored for
 * subclasses.
 */
package ir.tapsell.plus;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public abstract class BaseAdNetworkRequest extends BaseAdNetwork {
    public final int variant;

    public BaseAdNetworkRequest(int i) {
        this.variant = i;
    }

    @Override
    public final void requestAd(GeneralAdRequestParams generalAdRequestParams, AdNetworkCallback adNetworkCallback) {
        loadRequest(generalAdRequestParams, adNetworkCallback);
    }

    @Override
    public void showAd(AdNetworkShowParams adNetworkShowParams) {
        setShowCallback(adNetworkShowParams);
    }

    public void loadRequest(GeneralAdRequestParams generalAdRequestParams, AdNetworkCallback adNetworkCallback) {
        this.requestCallback = adNetworkCallback;
    }

    public void setShowCallback(AdNetworkShowParams adNetworkShowParams) {
        this.showCallback = adNetworkShowParams.getAdNetworksShowCallback();
    }
}
