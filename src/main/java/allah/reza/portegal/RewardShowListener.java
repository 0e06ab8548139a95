/*
 * Tracks a Tapsell Plus rewarded video through the activity's rewarded flag: opening the ad resets
 * the flag, a reward sets it, and closing checks it to warn the user that they left before the
 * reward. Each override then defers to the base AdShowListener.
 */
package allah.reza.portegal;

import android.widget.Toast;

import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

class RewardShowListener extends AdShowListener {
    final RewardRequestCallback callback;

    public RewardShowListener(RewardRequestCallback rewardRequestCallback) {
        callback = rewardRequestCallback;
    }

    @Override
    public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
        callback.activity.rewarded = false;
        super.onOpened(tapsellPlusAdModel);
    }

    @Override
    public void onClosed(TapsellPlusAdModel tapsellPlusAdModel) {
        // rewarded is still false here only if onRewarded did not run between onOpened and this
        // close, for example when the user quits mid-video.
        if (!callback.activity.rewarded) {
            Toast.makeText(callback.activity, " وسط تبلیغ خارج شدید", Toast.LENGTH_LONG).show();
        }
        super.onClosed(tapsellPlusAdModel);
    }

    @Override
    public void onRewarded(TapsellPlusAdModel tapsellPlusAdModel) {
        callback.activity.rewarded = true;
        Toast.makeText(callback.activity, "جایزه2", Toast.LENGTH_LONG).show();
        super.onRewarded(tapsellPlusAdModel);
    }

    @Override
    public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
        super.onError(tapsellPlusErrorModel);
    }
}
