/*
 * Handles the result of a Tapsell ad request: once an ad is available, it sets the show options
 * and shows that ad in the owner activity of the stored RequestAdListener.
 */
package allah.reza.portegal;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellShowOptions;

class AdRequestListener extends TapsellAdRequestListener {
    final RequestAdListener listener;

    public AdRequestListener(RequestAdListener requestAdListener) {
        listener = requestAdListener;
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onAdAvailable(String s) {

        TapsellShowOptions options = new TapsellShowOptions();
        options.setBackDisabled(true);
        options.setShowDialog(true);
        options.setImmersiveMode(false);
        options.setBackDisabledToastMessage("یه کم دیگه صبر کن😊\nتا جایزت رو دریافت کنی!💖");
        options.setVideoBannerDeviceBackButton(true);
        options.setRotationMode(1);

        xxx activity = listener.owner;
        // The ad id s from the SDK is shown under the owner's zoneId, and AdShowCallback receives
        // this listener so that it can later reach listener.owner.
        Tapsell.showAd(activity, activity.zoneId, s, options, new AdShowCallback(this));

    }
}
