package ir.tapsell.plus;

import allah.reza.portegal.HiddenShotDialogClickListener;
import allah.reza.portegal._04_pm;

import android.app.Dialog;
import android.view.View;

/**
 * Buttons of the "hidden shot" dialog: choice 0 gives and 1 takes the hidden shot. Like
 * ChoiceClickListener, it points pmSetMakhfiUrl back at PM_Set_Makhfi.php (another dialog may
 * have swapped it), sets the flag zedShoot to "1" or "0", sends requestPmSend() and closes the
 * dialog.
 */
public final class ChoiceClickListener3 implements View.OnClickListener {
    public final int choice;
    public final HiddenShotDialogClickListener host;
    public final Dialog dialog;

    public ChoiceClickListener3(HiddenShotDialogClickListener host, Dialog dialog, int choice) {
        this.choice = choice;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        _04_pm page = host.page;
        switch (choice) {
            case 0:
                page.pmSetMakhfiUrl = Helpers.appendTwoStrings(new StringBuilder().append(page.baseUrl).append(page.appFolder).append("/"), page.separatorName, "PM_Set_Makhfi.php");
                page.zedShoot = "1";
                page.requestPmSend();
                dialog.cancel();
                break;
            case 1:
                page.pmSetMakhfiUrl = Helpers.appendTwoStrings(new StringBuilder().append(page.baseUrl).append(page.appFolder).append("/"), page.separatorName, "PM_Set_Makhfi.php");
                page.zedShoot = "0";
                page.requestPmSend();
                dialog.cancel();
                break;
        }
    }
}
