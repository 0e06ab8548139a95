package allah.reza.portegal;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

/**
 * Shows the chart screen's interstitial right after it loads; the response id is kept in the
 * activity.
 */
class ChartInterstitialCallback extends AdRequestCallback {
    final chart activity;
    public ChartInterstitialCallback(chart activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
        super.response(tapsellPlusAdModel);
        activity.interstitialId = tapsellPlusAdModel.getResponseId();
        TapsellPlus.showInterstitialAd(activity, activity.interstitialId, new AdShowListener() {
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
