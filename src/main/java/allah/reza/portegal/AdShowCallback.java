package allah.reza.portegal;

import android.widget.Toast;

import ir.tapsell.plus.F;
import ir.tapsell.plus.Ig;
import ir.tapsell.plus.Td;
import ir.tapsell.sdk.TapsellAdShowListener;

class AdShowCallback extends TapsellAdShowListener {
    final AdRequestListener callback;

    public AdShowCallback(AdRequestListener adRequestListener) {
        callback = adRequestListener;
    }

    @Override
    public void onError(String s) {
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
        xxx mainActivity = callback.listener.owner;
        mainActivity.rewarded = true;
        Toast.makeText(mainActivity, "زد کوین دریافت شد!", Toast.LENGTH_LONG).show();

        // Update Coin
        xxx activity = callback.listener.owner;
        F responseCallback07 = new F(activity, 16);
        Td taskHolder07 = new Td(14);
        Ig request07 = new Ig(activity, activity.upUrl, responseCallback07, taskHolder07, 5);
        activity.taskRunner.a(request07);
    }
}
