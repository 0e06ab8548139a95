/*
 * Routes a view click to one of five actions chosen by the kind index given at construction,
 * casting the stored target to the type that kind expects. Kinds 0 and 1 build a request from the
 * target activity's URL with a response listener and an error callback, then add it to that
 * activity's queue. Kinds 2 and 3 forward to static handlers on ooo, and any other kind calls
 * onRetryClicked on a yyy. A kind paired with the wrong target type fails with ClassCastException
 * at click time.
 */
package ir.tapsell.plus;

import allah.reza.portegal.gardoone_b1;
import allah.reza.portegal.gardoone_m1;
import allah.reza.portegal.ooo;
import allah.reza.portegal.yyy;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                gardoone_b1 wheelActivity = (gardoone_b1) target;
                HttpTaskHandler listener = new HttpTaskHandler(wheelActivity, 12);
                ErrorCallback errorCallback = new ErrorCallback(4);
                WheelBRequest request = new WheelBRequest(wheelActivity, wheelActivity.url_Gardoone, listener, errorCallback, 1);
                wheelActivity.requestQueue.add(request);
                return;
            }
            case 1: {
                gardoone_m1 wheelActivity = (gardoone_m1) target;
                ResponseDispatcher listener = new ResponseDispatcher(wheelActivity, 14);
                ErrorCallback errorCallback = new ErrorCallback(6);
                AppInfoProvider request = new AppInfoProvider(wheelActivity, wheelActivity.mainUrl, listener, errorCallback, 1);
                wheelActivity.adManager.add(request);
                return;
            }
            case 2:
                ooo.invokeOnCreateClick((ooo) target, view);
                return;
            case 3:
                ooo.ItemAdapter.invokeClearText((ooo.ItemAdapter.ViewHolder) target, view);
                return;
            // Every kind other than 0 to 3, negative values included, lands here.
            default:
                ((yyy) target).onRetryClicked(view);
                return;
        }
    }
}
