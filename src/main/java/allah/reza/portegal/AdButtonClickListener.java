package allah.reza.portegal;

import android.view.View;

/**
 * Click handler of the AdDemoActivity buttons; the format index 0 to 6 is handed to
 * AdRequestClickListener, which makes the request.
 */
public final class AdButtonClickListener implements View.OnClickListener {
    public final AdRequestClickListener request;

    public AdButtonClickListener(AdDemoActivity activity, int type) {
        this.request = new AdRequestClickListener(activity, type);
    }

    @Override
    public final void onClick(View view) {
        request.onClick(view);
    }
}
