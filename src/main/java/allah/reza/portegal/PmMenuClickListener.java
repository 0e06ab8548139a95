/*
 * Opens a menu dialog over _04_pm with six buttons, each set in a font loaded from assets. Five
 * buttons go to DialogClickListener2 with codes 0 to 4, and the bzirabi button goes to
 * ShopButtonListener. Every listener receives this listener and the dialog, so it can reach the
 * activity and close the dialog. Any exception while building the dialog shows a "chat_84" toast
 * instead.
 */
package allah.reza.portegal;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import ir.tapsell.plus.DialogClickListener2;

public final class PmMenuClickListener implements View.OnClickListener {
    public final _04_pm pm;

    public PmMenuClickListener(_04_pm pm) {
        this.pm = pm;
    }

    @Override
    public final void onClick(View v) {
        _04_pm dialogActivity = pm;

        try {
            Dialog d = new Dialog(dialogActivity);
            d.setContentView(R.layout.dialog_menu_pm);
            Button ok = d.findViewById(R.id.bzirabi);
            Button ok2 = d.findViewById(R.id.bblk);
            Button ok5 = d.findViewById(R.id.bunblk);
            Button ok3 = d.findViewById(R.id.bblki);
            Button ok4 = d.findViewById(R.id.bfindi);
            Button ok6 = d.findViewById(R.id.bseti);
            // createFromAsset throws if the font file is missing, which lands in the catch below.
            // The font is loaded again on every click.
            Typeface typeface = Typeface.createFromAsset(dialogActivity.getAssets(),"Fonts/f5.ttf");// با این خط میوانید فونت مورد نظر خود را انتخاب کنید//
            ok.setTypeface(typeface);
            ok2.setTypeface(typeface);
            ok5.setTypeface(typeface);
            ok3.setTypeface(typeface);
            ok4.setTypeface(typeface);
            ok6.setTypeface(typeface);


            // The int passed to DialogClickListener2 picks which menu action runs; the five buttons
            // use 0 to 4, so each value must stay paired with its button.
            ok2.setOnClickListener(new DialogClickListener2(this, d, 0));

            ok5.setOnClickListener(new DialogClickListener2(this, d, 1));

            ok3.setOnClickListener(new DialogClickListener2(this, d, 2));

            ok4.setOnClickListener(new DialogClickListener2(this, d, 3));

            ok6.setOnClickListener(new DialogClickListener2(this, d, 4));

            // The bzirabi button is outside the numbered codes and uses its own listener.
            ok.setOnClickListener(new ShopButtonListener(this, d));


            // The dialog is shown only after every button has its listener.
            d.show();
        } catch (Exception e) {
            Toast.makeText(pm, "chat_84", Toast.LENGTH_LONG).show();
        }
    }

}
