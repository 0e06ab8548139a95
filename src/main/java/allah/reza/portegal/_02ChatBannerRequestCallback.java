/*
 * Handles a standard banner ad request for the _02_chat screen. On success it saves the response
 * id in the activity's bannerId and shows the banner with a _02ChatBannerShowListener. Request
 * errors are ignored.
 */
package allah.reza.portegal;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;

class _02ChatBannerRequestCallback extends AdRequestCallback {
    final _02_chat activity;

    public _02ChatBannerRequestCallback(_02_chat chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void error(@NonNull String s) {

    }

    @Override
    public void response(final TapsellPlusAdModel tapsellPlusAdModel) {
        super.response(tapsellPlusAdModel);
        activity.bannerId = tapsellPlusAdModel.getResponseId();
        // The container is looked up at response time, so the chat layout must already hold a
        // bannerContainer view.
        TapsellPlus.showStandardBannerAd(activity, activity.bannerId, (ViewGroup) activity.findViewById(R.id.bannerContainer), new _02ChatBannerShowListener(this));
    }
}
