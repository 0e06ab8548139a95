/*
 * Click listener that cancels the Dialog it was built with. Every kind value, cases 0 through 22
 * and any other through the default branch, runs the same cancel call, so kind does not change
 * what a click does. Dialog.cancel dismisses the dialog and notifies any cancel listener
 * registered on it.
 */
package ir.tapsell.plus;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.cancel();
                return;
            case 1:
                this.dialog.cancel();
                return;
            case 2:
                this.dialog.cancel();
                return;
            case 3:
                this.dialog.cancel();
                return;
            case 4:
                this.dialog.cancel();
                return;
            case 5:
                this.dialog.cancel();
                return;
            case 6:
                this.dialog.cancel();
                return;
            case 7:
                this.dialog.cancel();
                return;
            case 8:
                this.dialog.cancel();
                return;
            case 9:
                this.dialog.cancel();
                return;
            case 10:
                this.dialog.cancel();
                return;
            case 11:
                this.dialog.cancel();
                return;
            case 12:
                this.dialog.cancel();
                return;
            case 13:
                this.dialog.cancel();
                return;
            case 14:
                this.dialog.cancel();
                return;
            case 15:
                this.dialog.cancel();
                return;
            case 16:
                this.dialog.cancel();
                return;
            case 17:
                this.dialog.cancel();
                return;
            case 18:
                this.dialog.cancel();
                return;
            case 19:
                this.dialog.cancel();
                return;
            case 20:
                this.dialog.cancel();
                return;
            case 21:
                this.dialog.cancel();
                return;
            case 22:
                this.dialog.cancel();
                return;
            // Any value outside 0 to 22, negatives included, lands here with the same effect.
            default:
                this.dialog.cancel();
                return;
        }
    }
}
