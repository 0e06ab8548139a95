package ir.tapsell.plus;

import allah.reza.portegal._04_pm;
import allah.reza.portegal.__14_Rang_Saz;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

/**
 * Click listener for the _04_pm screen: actions 0-5, 7-26, 28 and 29 toggle the sticker cells
 * cellImage16 to cellImage43 (options "16" to "43"), 6 opens the image upload site and 27 opens
 * the colour maker __14_Rang_Saz.
 */
public final class ClickHandler4 implements View.OnClickListener {
    public final int action;
    public final _04_pm activity;

    public ClickHandler4(_04_pm activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        _04_pm activity = this.activity;
        switch (this.action) {
            case 0:
                select(activity.cellImage16, "16");
                return;
            case 1:
                select(activity.cellImage17, "17");
                return;
            case 2:
                select(activity.cellImage18, "18");
                return;
            case 3:
                select(activity.cellImage19, "19");
                return;
            case 4:
                select(activity.cellImage20, "20");
                return;
            case 5:
                select(activity.cellImage21, "21");
                return;
            case 6:
                // The image is uploaded on the upload site; its link is then pasted with the
                // tv_elsagh button (ClickHandler2 25), as the upload button of ooo does.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://uupload.ir/")));
                return;
            case 7:
                select(activity.cellImage22, "22");
                return;
            case 8:
                select(activity.cellImage23, "23");
                return;
            case 9:
                select(activity.cellImage24, "24");
                return;
            case 10:
                select(activity.cellImage25, "25");
                return;
            case 11:
                select(activity.cellImage26, "26");
                return;
            case 12:
                select(activity.cellImage27, "27");
                return;
            case 13:
                select(activity.cellImage28, "28");
                return;
            case 14:
                select(activity.cellImage29, "29");
                return;
            case 15:
                select(activity.cellImage30, "30");
                return;
            case 16:
                select(activity.cellImage31, "31");
                return;
            case 17:
                select(activity.cellImage32, "32");
                return;
            case 18:
                select(activity.cellImage33, "33");
                return;
            case 19:
                select(activity.cellImage34, "34");
                return;
            case 20:
                select(activity.cellImage35, "35");
                return;
            case 21:
                select(activity.cellImage36, "36");
                return;
            case 22:
                select(activity.cellImage37, "37");
                return;
            case 23:
                select(activity.cellImage38, "38");
                return;
            case 24:
                select(activity.cellImage39, "39");
                return;
            case 25:
                select(activity.cellImage40, "40");
                return;
            case 26:
                select(activity.cellImage41, "41");
                return;
            case 27:
                activity.startActivity(new Intent(activity, __14_Rang_Saz.class));
                return;
            case 28:
                select(activity.cellImage42, "42");
                return;
            case 29:
                select(activity.cellImage43, "43");
                return;
        }
    }

    /**
     * Same toggle as ClickHandler2 14-29 and ButtonClickListener 0-17: clicking the selected
     * option clears it to white and selectedOption to "0"; otherwise every cell is reset and this
     * one is highlighted.
     */
    private void select(ImageView cell, String option) {
        _04_pm activity = this.activity;
        if (activity.selectedOption.equals(option)) {
            cell.setBackgroundColor(-1);
            activity.selectedOption = "0";
        } else {
            _04_pm.resetBackgrounds(activity);
            cell.setBackgroundColor(Color.parseColor("#00A2FF"));
            activity.selectedOption = option;
        }
    }
}
