/*
 * Receives show-time events for the chat screen's banner, created by _02ChatBannerRequestCallback
 * once the banner loads. onError and onOpened only pass each event on to the AdShowListener base
 * behaviour.
 */
package allah.reza.portegal;

import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

class _02ChatBannerShowListener extends AdShowListener {
    final _02ChatBannerRequestCallback owner;

    public _02ChatBannerShowListener(_02ChatBannerRequestCallback requestCallback) {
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
