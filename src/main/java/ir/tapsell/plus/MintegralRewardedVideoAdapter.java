/*
 * Loads and shows a Mintegral rewarded video for the ad framework. requestAd stores the callback
 * and, when the request's extra params carry unitId, posts an AdRequestTask to AdDispatcher;
 * otherwise it fails the request at once. setShowCallback checks that a handler exists and is
 * ready before posting the show task, and reports a show failure otherwise.
 */
package ir.tapsell.plus;

import com.mbridge.msdk.out.MBRewardVideoHandler;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public final class MintegralRewardedVideoAdapter extends BaseAdNetworkRequest {
    public MBRewardVideoHandler rewardVideoHandler;

    @Override
    public final void requestAd(GeneralAdRequestParams adRequestParams, AdNetworkCallback adNetworkCallback) {
        this.callback = adNetworkCallback;
        Logger2.setTag("MintegralRewardedVideo");
        Logger2.log(3, "requestRewardedVideoAd() Called.");
        // Missing extra params and a null unitId fail the same way, with an error carrying the
        // request's network zone and MINTEGRAL.
        if (adRequestParams.getExtraParams() != null && adRequestParams.getExtraParams().get("unitId") != null) {
            AdDispatcher.post(new AdRequestTask(this, adRequestParams, 26));
            return;
        }
        String message = "onRequestFailed: couldn't find unit id.";
        Logger2.setTag("MintegralRewardedVideo");
        Logger2.log(6, message);
        onRequestFailed(new AdNetworkError2(adRequestParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, message));
    }

    @Override
    public final void setShowCallback(AdNetworkShowParams adNetworkShowParams) {
        super.setShowCallback(adNetworkShowParams);
        Logger2.debug("MintegralRewardedVideo", "showRewardedVideoAd() called.");
        // A null handler means loadAd has not run on this adapter yet, since loadAd is the only
        // place that sets it.
        if (this.rewardVideoHandler == null) {
            Logger2.error("MintegralRewardedVideo", "Trying to show ad before requesting.");
            onShowFailed(new AdNetworkError2(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, "Trying to show ad before requesting it."));
        } else {
            // A handler that exists but has not finished loading also fails the show, rather than
            // waiting.
            if (!this.rewardVideoHandler.isReady()) {
                Logger2.error("MintegralRewardedVideo", "Ad is not ready.");
                onShowFailed(new AdNetworkError2(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.MINTEGRAL, "Ad is not ready"));
                return;
            }
            AdDispatcher.post(new AdTaskRunnable(this, 14));
        }
    }

    public final void showAd() {
        // Throws if loadAd never ran; setShowCallback checks the handler before it posts any show
        // work.
        this.rewardVideoHandler.show();
    }

    public final void loadAd(GeneralAdRequestParams generalAdRequestParams) {
        // Builds the handler from the request's activity, zone id and unitId extra, replacing any
        // earlier one; getExtraParams must be non-null here or this throws.
        this.rewardVideoHandler = new MBRewardVideoHandler(generalAdRequestParams.getActivity(), generalAdRequestParams.getAdNetworkZoneId(), (String) generalAdRequestParams.getExtraParams().get("unitId"));
        // The listener is attached before load so that no load event is missed.
        this.rewardVideoHandler.setRewardVideoListener(new MintegralRewardedListener());
        this.rewardVideoHandler.load();
    }

    public MintegralRewardedVideoAdapter(int i) {
        super(i);
    }
}
