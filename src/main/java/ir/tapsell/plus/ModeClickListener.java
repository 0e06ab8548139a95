/*
 * Each click builds a new PackageNameRequest from the activity, one of its fields, a response
 * listener and an ErrorReporter, and adds it to the activity's requestQueue. The modes differ in
 * listener class, ErrorReporter codes 19 and 20, and the trailing argument 0 or 1.
 */
package ir.tapsell.plus;

import allah.reza.portegal._11_coloran;

import android.view.View;

/**
 * Mode 0 queues a request for rangdaransh and any other mode one for rangdaran. Both first show
 * the loading view.
 */
public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    public final _11_coloran activity;

    public ModeClickListener(_11_coloran activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                _11_coloran activity = this.activity;
                activity.pb.setVisibility(View.VISIBLE);
                ResponseDispatcher2 listener = new ResponseDispatcher2(activity, 7);
                ErrorReporter errorListener = new ErrorReporter(19);
                PackageNameRequest request = new PackageNameRequest(activity, activity.rangdaransh, listener, errorListener, 0);
                // Every click queues a new request, so repeated clicks send duplicates.
                activity.requestQueue.add(request);
                return;
            }
            // Any mode other than 0, including negative values, takes this branch.
            default: {
                _11_coloran activity = this.activity;
                activity.pb.setVisibility(View.VISIBLE);
                HttpTaskHandler listener = new HttpTaskHandler(activity, 7);
                ErrorReporter errorListener = new ErrorReporter(20);
                PackageNameRequest request = new PackageNameRequest(activity, activity.rangdaran, listener, errorListener, 1);
                activity.requestQueue.add(request);
                return;
            }
        }
    }
}
