package allah.reza.portegal;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

/**
 * Stores the banner response id on chart before showing it in R.id.bannerContainer, so
 * chart.onDestroy can release this banner later.
 */
class ChartBannerCallback extends AdRequestCallback {
    final chart activity;
    public ChartBannerCallback(chart activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
        super.response(tapsellPlusAdModel);
        activity.standardBannerId = tapsellPlusAdModel.getResponseId();
        TapsellPlus.showStandardBannerAd(activity, activity.standardBannerId, (ViewGroup) activity.findViewById(R.id.bannerContainer), new AdShowListener() {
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
    public void error(@NonNull String s) {
    }
}
