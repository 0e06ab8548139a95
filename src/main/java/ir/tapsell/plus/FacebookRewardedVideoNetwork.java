/*
 * Loads Facebook Audience Network rewarded video ads. loadRequest runs the base request handling,
 * creates a RewardedVideoAd for the request's activity and zone id, attaches a
 * FacebookRewardedVideoListener and starts loading.
 */
package ir.tapsell.plus;

import com.facebook.ads.RewardedVideoAd;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

public final class FacebookRewardedVideoNetwork extends BaseAdNetworkRequest {
    public FacebookRewardedVideoNetwork(int type) {
        super(type);
    }

    @Override
    public final void setShowCallback(AdNetworkShowParams adShowParams) {
        super.setShowCallback(adShowParams);
        Logger2.logTagged("FacebookRewardedVideo", "show");
        TextUtils2.validate(adShowParams.getAdResponse());
        // Always throws after the response check.
        throw null;
    }

    @Override
    public final void loadRequest(GeneralAdRequestParams adRequestParams, AdNetworkCallback callback) {
        super.loadRequest(adRequestParams, callback);
        Logger2.logTagged("FacebookRewardedVideo", "requestRewardedVideoAd");
        // The zone id is passed as the Facebook placement id.
        RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(adRequestParams.getActivity(), adRequestParams.getAdNetworkZoneId());
        rewardedVideoAd.setAdListener(new FacebookRewardedVideoListener());
        rewardedVideoAd.loadAd();
    }
}
