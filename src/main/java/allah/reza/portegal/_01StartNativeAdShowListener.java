/*
 * Receives show-time events for the start screen's native ad, created by
 * _01StartNativeAdRequestCallback once the ad loads. onError and onOpened only pass each event on
 * to the AdShowListener base behaviour.
 */
package allah.reza.portegal;

import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

class _01StartNativeAdShowListener extends AdShowListener {
    final _01StartNativeAdRequestCallback owner;

    public _01StartNativeAdShowListener(_01StartNativeAdRequestCallback requestCallback) {
        this.owner = requestCallback;
    }

    @Override
    public void onError(final TapsellPlusErrorModel tapsellPlusErrorModel) {
        super.onError(tapsellPlusErrorModel);
    }

    @Override
    public void onOpened(final TapsellPlusAdModel tapsellPlusAdModel) {
        super.onOpened(tapsellPlusAdModel);
    }
}
