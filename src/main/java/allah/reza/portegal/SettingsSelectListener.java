package allah.reza.portegal;

import android.view.View;

/**
 * Button bert next to the rank input bent, shown only when count (TABLE_ATAN ID 27 s1) is above 0:
 * the user may give ranks up to count. It runs the promotion of bfrang (PromotionClickListener)
 * with the rank typed in bent: the count check, the confirm dialog and PM_Set_Magham.php.
 */
public final class SettingsSelectListener implements View.OnClickListener {
    public final _04_pm page;

    public SettingsSelectListener(_04_pm page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        _04_pm page = this.page;
        // bfm2 and bfrang are collapsed to 0x0 for everyone but the admin; their listeners stay.
        page.fieldTwoInput.setText(page.entInput.getText());
        page.rangText.callOnClick();
    }
}
