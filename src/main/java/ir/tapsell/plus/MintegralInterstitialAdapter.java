/*
 * Interstitial ad adapter for the Mintegral SDK. loadRequest checks for a unit id and either
 * reports an error or posts an AdRequestTask. load creates an MBInterstitialVideoHandler from the
 * activity, zone id and unit id, attaches a listener and starts loading. setShowCallback refuses
 * to show when no handler exists or the ad is not ready, and otherwise posts an AdTaskRunnable;
 * show() calls the handler directly. A load must therefore complete before a show succeeds.
 */
package ir.tapsell.plus;

import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public final class MintegralInterstitialAdapter extends BaseAdNetworkRequest {
    public MBInterstitialVideoHandler interstitialHandler;

    public MintegralInterstitialAdapter(int i) {
        super(i);
    }

    @Override
    public final void loadRequest(GeneralAdRequestParams generalAdRequestParams, AdNetworkCallback adNetworkCallback) {
        // Stored before the unit id check, so the callback is set even when the request fails
        // right away.
        this.adNetworkCallback = adNetworkCallback;
        Logger2.setTag("MintegralInterstitial");
        Logger2.log(3, "requestInterstitialAd() Called.");
        // Null extra params and a missing "unitId" key both end the request with an error, and
        // nothing is posted.
        if (generalAdRequestParams.getExtraParams() == null || generalAdRequestParams.getExtraParams().get("unitId") == null) {
            Logger2.setTag("MintegralInterstitial");
            Logger2.log(6, "onRequestFailed: couldn't find unit id.");
            AdNetworkError2 adNetworkError2 = new AdNetworkError2(generalAdRequestParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, "onRequestFailed: couldn't find unit id.");
            sendRequestError(adNetworkError2);
            return;
        }
        AdDispatcher.post(new AdRequestTask(this, generalAdRequestParams, 24));
    }

    @Override
    public final void setShowCallback(AdNetworkShowParams adNetworkShowParams) {
        // The base call runs first, before any show error below is sent.
        super.setShowCallback(adNetworkShowParams);
        Logger2.logDebug("MintegralInterstitial", "showInterstitialAd() called.");
        if (this.interstitialHandler == null) {
            Logger2.logError("MintegralInterstitial", "Trying to show ad before requesting.");
            AdNetworkError2 adNetworkError2 = new AdNetworkError2(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, "Trying to show ad before requesting it.");
            sendShowError(adNetworkError2);
        } else if (!this.interstitialHandler.isReady()) {
            Logger2.logError("MintegralInterstitial", "Ad is not ready.");
            AdNetworkError2 adNetworkError22 = new AdNetworkError2(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, "Ad is not ready");
            sendShowError(adNetworkError22);
        } else {
            AdDispatcher.post(new AdTaskRunnable(this, 12));
        }
    }

    /**
     * Assumes interstitialHandler is non-null; setShowCallback checks this and readiness before
     * posting.
     */
    public final void show() {
        this.interstitialHandler.show();
    }

    public final void load(GeneralAdRequestParams generalAdRequestParams) {
        // Casts the unit id to String; it relies on loadRequest having checked that the key is
        // present. Each load replaces any earlier handler.
        MBInterstitialVideoHandler mBInterstitialVideoHandler = new MBInterstitialVideoHandler(generalAdRequestParams.getActivity(), generalAdRequestParams.getAdNetworkZoneId(), (String) generalAdRequestParams.getExtraParams().get("unitId"));
        this.interstitialHandler = mBInterstitialVideoHandler;
        mBInterstitialVideoHandler.setInterstitialVideoListener(new InterstitialVideoCallbackAdapter());
        this.interstitialHandler.load();
    }
}
