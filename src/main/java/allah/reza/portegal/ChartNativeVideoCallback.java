package allah.reza.portegal;

import android.view.ViewGroup;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusVideoAdHolder;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

/**
 * Each response builds a fresh video holder from the SDK templates, inside the chart screen's
 * R.id.nativeVideoContainer.
 */
class ChartNativeVideoCallback extends AdRequestCallback {
    final chart activity;
    public ChartNativeVideoCallback(chart activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
        activity.nativeVideoId = tapsellPlusAdModel.getResponseId();

        TapsellPlusVideoAdHolder holder = new TapsellPlusVideoAdHolder.Builder()
            .setContentViewTemplate(ir.tapsell.sdk.R.layout.tapsell_content_video_ad_template)
            .setAppInstallationViewTemplate(ir.tapsell.sdk.R.layout.tapsell_app_installation_video_ad_template)
            .setAdContainer((ViewGroup) activity.findViewById(R.id.nativeVideoContainer))
            .build();

        TapsellPlus.showNativeVideo(activity, activity.nativeVideoId, holder, new AdShowListener() {
            @Override
            public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
            }
            @Override
            public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
            }
        });
    }
    @Override
    public void error(String s) {
    }
}
