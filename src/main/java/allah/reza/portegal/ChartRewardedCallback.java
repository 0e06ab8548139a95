package allah.reza.portegal;

import android.widget.Toast;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

/**
 * Shows the chart screen's rewarded video. On close it reports an early exit unless onRewarded has
 * set the activity flag since the ad opened.
 */
class ChartRewardedCallback extends AdRequestCallback {
    final chart activity;
    public ChartRewardedCallback(chart activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
        super.response(tapsellPlusAdModel);
        activity.rewardedVideoId = tapsellPlusAdModel.getResponseId();
        TapsellPlus.showRewardedVideoAd(activity, activity.rewardedVideoId, new AdShowListener() {
            @Override
            public void onClosed(TapsellPlusAdModel tapsellPlusAdModel) {
                if (activity.rewarded == false) {
                    Toast.makeText(activity, " وسط تبلیغ خارج شدید", Toast.LENGTH_LONG).show();
                }
                super.onClosed(tapsellPlusAdModel);
            }
            @Override
            public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
                super.onError(tapsellPlusErrorModel);
            }
            @Override
            public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
                activity.rewarded = false;
                super.onOpened(tapsellPlusAdModel);
            }
            @Override
            public void onRewarded(TapsellPlusAdModel tapsellPlusAdModel) {
                activity.rewarded = true;
                Toast.makeText(activity, "جایزه2", Toast.LENGTH_LONG).show();
                super.onRewarded(tapsellPlusAdModel);
            }
        });
    }
    @Override
    public void error(String s) {
    }
}
