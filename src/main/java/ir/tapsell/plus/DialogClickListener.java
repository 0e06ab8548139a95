/*
 * Click handler for a button in a dialog owned by a permissions activity. Kind 0 passes the owner,
 * the dialog and the clicked view to permissions.requestAfterDialog, and every other kind passes
 * them to permissions.finishAfterDialog.
 */
package ir.tapsell.plus;

import allah.reza.portegal.permissions;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final permissions owner;
    public final Dialog dialog;

    public DialogClickListener(permissions owner, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                permissions.finishAfterDialog(this.owner, this.dialog, view);
                return;
            case 0:
                permissions.requestAfterDialog(this.owner, this.dialog, view);
        }
    }
}
