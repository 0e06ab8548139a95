package allah.reza.portegal;

import android.view.View;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAdRequestOptions;

/**
 * Copy button of xxx: requests a rewarded ad on the screen's zone; AdRequestListener shows it and
 * AdShowCallback credits the reward.
 */
class RequestAdListener implements View.OnClickListener {
    final xxx owner;

    public RequestAdListener(xxx activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        Tapsell.requestAd(owner, owner.zoneId, new TapsellAdRequestOptions(), new AdRequestListener(this));
    }
}
