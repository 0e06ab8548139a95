package allah.reza.portegal;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

/**
 * Shows the ad of the chart screen's interstitial video button, the way AdDemoInterstitialVideoCallback does for
 * AdDemoActivity; it never touches the rewarded flag and shows no toasts.
 */
class ChartInterstitialVideoCallback extends AdRequestCallback {
    final chart activity;
    public ChartInterstitialVideoCallback(chart activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
        super.response(tapsellPlusAdModel);
        activity.rewardedTapsellId = tapsellPlusAdModel.getResponseId();
        TapsellPlus.showRewardedVideoAd(activity, activity.rewardedTapsellId, new AdShowListener() {
            @Override
            public void onClosed(TapsellPlusAdModel tapsellPlusAdModel) {
                super.onClosed(tapsellPlusAdModel);
            }
            @Override
            public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
                super.onError(tapsellPlusErrorModel);
            }
            @Override
            public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
                super.onOpened(tapsellPlusAdModel);
            }
        });
    }
    @Override
    public void error(String s) {
    }
}
