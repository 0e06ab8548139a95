package allah.reza.portegal;

import androidx.annotation.NonNull;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

/**
 * Stores the native banner id that chart.onDestroy releases, and draws the ad into the holder made
 * in chart.onCreate.
 */
class ChartNativeBannerCallback extends AdRequestCallback {
    final chart activity;
    public ChartNativeBannerCallback(chart activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
        super.response(tapsellPlusAdModel);
        activity.nativeBannerId = tapsellPlusAdModel.getResponseId();
        TapsellPlus.showNativeAd(activity, activity.nativeBannerId, activity.nativeBannerHolder, new AdShowListener() {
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
