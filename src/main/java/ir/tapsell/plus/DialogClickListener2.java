/*
 * Click handler for one entry of a menu dialog. The action index, fixed at construction, decides
 * whether the click is forwarded to a view of the owner's screen or opens another activity from
 * that screen, and every branch then cancels the dialog.
 */
package ir.tapsell.plus;

import allah.reza.portegal.PmMenuClickListener;
import allah.reza.portegal._10_find;
import allah.reza.portegal.__01_settings;
import allah.reza.portegal.__03_block;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * Set by the creator for each entry; values above 3 and negative values all take the default
     * branch.
     */
    public final int action;
    public final PmMenuClickListener owner;
    public final Dialog dialog;

    public DialogClickListener2(PmMenuClickListener pmMenuClickListener, Dialog dialog, int i) {
        this.action = i;
        this.owner = pmMenuClickListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 click pm's blockText and blockText2 views, 2 opens __03_block, 3 opens _10_find,
        // and any other value opens __01_settings.
        switch (this.action) {
            case 0:
                // callOnClick runs whatever listener is set on that view, as if it had been
                // tapped.
                this.owner.pm.blockText.callOnClick();
                // The dialog is cancelled only after the action has run, so an exception thrown
                // there leaves it open.
                this.dialog.cancel();
                return;
            case 1:
                this.owner.pm.blockText2.callOnClick();
                this.dialog.cancel();
                return;
            case 2:
                PmMenuClickListener pmMenuClickListener = this.owner;
                pmMenuClickListener.pm.startActivity(new Intent(pmMenuClickListener.pm, __03_block.class));
                this.dialog.cancel();
                return;
            case 3:
                PmMenuClickListener pmMenuClickListener2 = this.owner;
                pmMenuClickListener2.pm.startActivity(new Intent(pmMenuClickListener2.pm, _10_find.class));
                this.dialog.cancel();
                return;
            default:
                PmMenuClickListener pmMenuClickListener3 = this.owner;
                pmMenuClickListener3.pm.startActivity(new Intent(pmMenuClickListener3.pm, __01_settings.class));
                this.dialog.cancel();
                return;
        }
    }
}
