package ir.tapsell.plus;

import allah.reza.portegal._01_start;
import allah.reza.portegal._04_pm;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Work posted to a view so that it runs after the view is attached and laid out. Kind 9
 * (owner ClickListener) scrolls the start screen to the banner editor it has just expanded;
 * kind 10 (owner _04_pm) focuses the message input and shows the keyboard.
 */
public final class AdTaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public AdTaskRunnable(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9: {
                _01_start activity = ((ClickListener) this.owner).activity;
                activity.scrollView.smoothScrollTo(0, activity.layoutBaner.getTop());
                return;
            }
            case 10: {
                _04_pm activity = (_04_pm) this.owner;
                activity.messageInput.requestFocus();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.messageInput, 1);
                return;
            }
        }
    }
}
