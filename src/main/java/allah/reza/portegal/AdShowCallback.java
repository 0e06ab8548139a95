/*
 * Reacts to a shown Tapsell ad by reaching the activity through the AdRequestListener and its
 * RequestAdListener. Opening the ad clears the activity's rewarded flag, and a completed reward
 * sets the flag, shows a toast and queues a coin-update request on the activity's taskRunner.
 */
package allah.reza.portegal;

import android.widget.Toast;

import ir.tapsell.plus.ResponseDispatcher;
import ir.tapsell.plus.ParamsRequest;
import ir.tapsell.plus.TaskHolder;
import ir.tapsell.sdk.TapsellAdShowListener;

class AdShowCallback extends TapsellAdShowListener {
    final AdRequestListener callback;

    public AdShowCallback(AdRequestListener adRequestListener) {
        callback = adRequestListener;
    }

    @Override
    public void onError(String s) {
        // A show error only tells the user with a long toast and leaves rewarded as it is.
        Toast.makeText(callback.listener.owner, "خطا", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onOpened() {
        callback.listener.owner.rewarded = false;
    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onRewarded(boolean completed) {
        // An incomplete view earns nothing, so rewarded stays false as onOpened set it and no
        // update request is queued.
        if (!completed) {
            return;
        }
        xxx mainActivity = callback.listener.owner;
        mainActivity.rewarded = true;
        Toast.makeText(mainActivity, "زد کوین دریافت شد!", Toast.LENGTH_LONG).show();

        // Update Coin
        xxx activity = callback.listener.owner;
        ResponseDispatcher responseCallback07 = new ResponseDispatcher(activity, 16);
        TaskHolder taskHolder07 = new TaskHolder(14);
        ParamsRequest request07 = new ParamsRequest(activity, activity.upUrl, responseCallback07, taskHolder07, 5);
        activity.taskRunner.add(request07);
    }
}
