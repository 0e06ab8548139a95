package allah.reza.portegal;

import android.view.View;

/**
 * The wallet ("kif") button of xxx. WalletClickListener does the work: the error dialog below 30
 * coins, or the transfer prompt whose confirm button (DialogActionListener 25) posts kifUrl.
 */
public final class KifClickListener implements View.OnClickListener {
    public final xxx activity;

    public KifClickListener(xxx activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new WalletClickListener(this.activity).onClick(v);
    }
}
