package allah.reza.portegal;

import android.view.View;
import android.widget.Toast;

/**
 * Button brang2 next to the colour-number input brang, shown only when colorFlag (TABLE_ATAN ID 26
 * s1) is "1": gives the partner the typed colour number. Like the ChoiceClickListeners it points
 * pmSetMakhfiUrl at the endpoint (PM_Set_Rang_S.php), puts the value in zedShoot and calls
 * requestPmSend(), whose reply toasts "انجام شد".
 */
public final class ColorSelectListener implements View.OnClickListener {
    public final _04_pm page;

    public ColorSelectListener(_04_pm page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        _04_pm page = this.page;
        String colorNumber = String.valueOf(page.rangInput.getText()).replaceAll("[^0-9]", "");
        if (colorNumber.equals("")) {
            Toast.makeText(page, "لطفا عدد رنگ مورد نظر را وارد نمایید", Toast.LENGTH_LONG).show();
            return;
        }
        page.pmSetMakhfiUrl = page.pmSetRangSUrl;
        page.zedShoot = colorNumber;
        page.requestPmSend();
    }
}
