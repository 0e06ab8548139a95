package ir.tapsell.plus;

import android.view.View;

/**
 * Click listener for views whose click has no action (kind 1 chat image, 2 and 3 the page
 * counters of _05_khandan1/_05_khandan2, 5 bkhnd in _10_find): it takes the click and does
 * nothing.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public final int kind;

    public EmptyClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
    }
}
