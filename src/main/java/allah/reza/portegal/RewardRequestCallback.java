/*
 * Handles a Tapsell Plus rewarded-video request for the given activity: on a response it stores
 * the response id on the activity, then shows that ad at once with a RewardShowListener that
 * points back here.
 */
package allah.reza.portegal;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;

class RewardRequestCallback extends AdRequestCallback {
    final xxx activity;

    public RewardRequestCallback(xxx mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
        super.response(tapsellPlusAdModel);
        activity.responseId = tapsellPlusAdModel.getResponseId();
        TapsellPlus.showRewardedVideoAd(activity, activity.responseId, new RewardShowListener(this));
    }

    @Override
    public void error(String s) {
    }
}
