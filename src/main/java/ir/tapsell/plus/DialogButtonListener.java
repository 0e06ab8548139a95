/*
 * Click handler for a dialog button of a _06_mahrom activity. The mode given at construction picks
 * the action: 0 runs onClickSubstring, and any other value runs onClickFinale. Each action builds
 * a ParamsRequest2 for one of the activity's URLs with its own JsonResultHandler and
 * ErrorReporter. It then adds the request to the activity's request queue and cancels the dialog.
 */
package ir.tapsell.plus;

import allah.reza.portegal._06_mahrom;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final _06_mahrom activity;
    public final Dialog dialog;

    public DialogButtonListener(_06_mahrom activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClickFinale(View view) {
        _06_mahrom activity = this.activity;
        // getClass() only forces a NullPointerException when the activity is null, before any
        // request is built.
        activity.getClass();
        JsonResultHandler listener = new JsonResultHandler(this.activity, 0);
        ErrorReporter errorReporter = new ErrorReporter(8);
        ParamsRequest2 request = new ParamsRequest2(this.activity, this.activity.unshootUrl, listener, errorReporter, 1);
        activity.requestQueue.add(request);
        // The dialog closes right after queueing, without waiting for the request's result.
        this.dialog.cancel();
    }

    public final void onClickSubstring(View view) {
        _06_mahrom activity = this.activity;
        activity.getClass();
        JsonResultHandler listener = new JsonResultHandler(this.activity, 1);
        ErrorReporter errorReporter = new ErrorReporter(11);
        ParamsRequest2 request = new ParamsRequest2(this.activity, this.activity.filterUrl, listener, errorReporter, 0);
        this.activity.requestQueue.add(request);
        this.dialog.cancel();
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                onClickSubstring(v);
                break;
            default:
                onClickFinale(v);
        }
    }
}
