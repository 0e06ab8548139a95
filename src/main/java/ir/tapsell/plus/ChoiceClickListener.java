/*
 * Click handler for a two-way choice dialog. It sets the host activity's PM_Set_Zed_Shoot.php
 * request URL and its zedShoot flag, calls requestPmSend, then cancels the dialog.
 */
package ir.tapsell.plus;

import allah.reza.portegal.YesNoDialogListener;

import android.app.Dialog;
import android.view.View;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int choice;
    public final YesNoDialogListener host;
    public final Dialog dialog;

    public ChoiceClickListener(YesNoDialogListener host, Dialog dialog, int choice) {
        this.choice = choice;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Choice 0 sets zedShoot to "1", and every other choice value falls to the default branch
        // and sets "0". Both branches build the same URL from baseUrl, appFolder, "/",
        // separatorName and the script name, and assign it and the flag before requestPmSend is
        // called.
        switch (choice) {
            default:
                host.activity.pmSetMakhfiUrl = Helpers.appendTwoStrings(new StringBuilder().append(host.activity.baseUrl).append(host.activity.appFolder).append("/"), host.activity.separatorName, "PM_Set_Zed_Shoot.php");
                host.activity.zedShoot = "0";
                host.activity.requestPmSend();

                dialog.cancel();
                break;
            case 0:
                host.activity.pmSetMakhfiUrl = Helpers.appendTwoStrings(new StringBuilder().append(host.activity.baseUrl).append(host.activity.appFolder).append("/"), host.activity.separatorName, "PM_Set_Zed_Shoot.php");
                host.activity.zedShoot = "1";
                host.activity.requestPmSend();

                dialog.cancel();
                break;
        }
    }
}
