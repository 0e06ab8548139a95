/*
 * Handles a native ad request for the _01_start screen. On success it stores the response id on
 * the activity and shows the ad in the activity's adHolder, with a show listener attached. Request
 * errors are ignored.
 */
package allah.reza.portegal;

import androidx.annotation.NonNull;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;

class _01StartNativeAdRequestCallback extends AdRequestCallback {
    final _01_start activity;

    public _01StartNativeAdRequestCallback(_01_start startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void error(@NonNull String message) {
    }

    @Override
    public void response(final TapsellPlusAdModel tapsellPlusAdModel) {
        super.response(tapsellPlusAdModel);
        // The id must be stored first, because the next call reads it back from the activity.
        activity.nativeBannerId = tapsellPlusAdModel.getResponseId();
        TapsellPlus.showNativeAd(activity, activity.nativeBannerId, activity.adHolder, new _01StartNativeAdShowListener(this));
    }


}
