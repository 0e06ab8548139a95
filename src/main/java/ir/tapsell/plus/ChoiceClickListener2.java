package ir.tapsell.plus;

import allah.reza.portegal.ActivateDialogClickListener;
import allah.reza.portegal._04_pm;

import android.app.Dialog;
import android.view.View;

/**
 * Buttons of the "colour selling" dialog: choice 0 enables and 1 disables colour selling for the
 * partner. Like ChoiceClickListener, it points pmSetMakhfiUrl at the action's endpoint
 * (PM_Set_Rang_S.php), sets the flag zedShoot to "1" or "0", sends requestPmSend() and closes the
 * dialog.
 */
public final class ChoiceClickListener2 implements View.OnClickListener {
    public final int choice;
    public final ActivateDialogClickListener host;
    public final Dialog dialog;

    public ChoiceClickListener2(ActivateDialogClickListener host, Dialog dialog, int choice) {
        this.choice = choice;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        _04_pm page = host.page;
        switch (choice) {
            case 0:
                page.pmSetMakhfiUrl = page.pmSetRangSUrl;
                page.zedShoot = "1";
                page.requestPmSend();
                dialog.cancel();
                break;
            case 1:
                page.pmSetMakhfiUrl = page.pmSetRangSUrl;
                page.zedShoot = "0";
                page.requestPmSend();
                dialog.cancel();
                break;
        }
    }
}
