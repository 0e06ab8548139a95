/*
 * Reads the clipboard as a dash-separated colour string and previews it on the activity's
 * titleText: a left-to-right gradient of the first two colours with the third as text colour. It
 * then opens a yes/no dialog that lists the three values. Every value is parsed before the dialog
 * is built, so bad clipboard text ends in the outer catch with an error toast and no dialog.
 * Confirm goes to DialogActionListener code 13 and cancel to DialogCancelListener code 12.
 */
package allah.reza.portegal;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.DialogCancelListener;
import ir.tapsell.plus.DialogActionListener;

public final class ColorPreviewClickListener implements View.OnClickListener {
    public final _04_pm pm;

    public ColorPreviewClickListener(_04_pm pm) {
        this.pm = pm;
    }

    @Override
    public final void onClick(View v) {
        // The gradient takes exactly two colours, start and end.
        int[] fff = new int[2];

        _04_pm dialogActivity = pm;
        try {
            ClipboardManager myClipboard;
            myClipboard = (ClipboardManager) dialogActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // String.valueOf turns a null clipboard text into "null". That string has no dash and
            // fails Color.parseColor, so the outer catch handles an empty clipboard.
            dialogActivity.placeholder = String.valueOf(myClipboard.getText());

            // The clipboard holds "startColor-endColor-textColor"
            dialogActivity.colorParts = dialogActivity.placeholder.split("-");
            // For "#FF0000-#0000FF-#FFFFFF" this gives a red-to-blue gradient with white text.
            // With fewer than three parts the indexing throws, and parts after the third are
            // ignored.
            fff[0] = Color.parseColor(dialogActivity.colorParts[0]);
            fff[1] = Color.parseColor(dialogActivity.colorParts[1]);
            GradientDrawable gg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, fff);
            // A stroke width of 0 draws no border. The corner radius is 30 pixels.
            gg.setStroke(0, 0);
            gg.setCornerRadius(30);
            // The preview is applied before the confirmation dialog opens, so the user sees it
            // while deciding.
            dialogActivity.titleText.setBackgroundDrawable(gg);
            dialogActivity.titleText.setTextColor(Color.parseColor(dialogActivity.colorParts[2]));

            try {
                // This inner try keeps dialog-building errors, shown as "chat_22", apart from
                // parse errors, shown as "خطا".
                Dialog d = new Dialog(dialogActivity);
                d.setContentView(R.layout.dialog_yes_no);
                TextView ok = d.findViewById(R.id.tv1);
                TextView ok2 = d.findViewById(R.id.tv2);
                Button ok3 = d.findViewById(R.id.b1);
                Button ok4 = d.findViewById(R.id.b2);
                ok.setText("رنگ ساز");
                // The message lists the three raw parts, one per line, under the confirmation
                // question.
                ok2.setText("آیا مطمئن هستید؟\n\n"+dialogActivity.colorParts[0]+"\n"+dialogActivity.colorParts[1]+"\n"+dialogActivity.colorParts[2]+"");
                ok3.setText("بله");
                ok4.setText("انصراف");
                ok3.setBackgroundResource(R.drawable.z_green);
                ok4.setBackgroundResource(R.drawable.z_red);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 0);
                // The three parts are copied to the activity fields only after all of them have
                // parsed, so DialogActionListener code 13 sees valid values.
                dialogActivity.colorKey1= dialogActivity.colorParts[0];
                dialogActivity.colorKey2= dialogActivity.colorParts[1];
                dialogActivity.colorKey3= dialogActivity.colorParts[2];

                // 13 and 12 select the confirm and dismiss actions in DialogActionListener and
                // DialogCancelListener; these numbers must match the cases there.
                ok3.setOnClickListener(new DialogActionListener(this, d, 13));
                ok4.setOnClickListener(new DialogCancelListener(d, 12));

                d.show();
            } catch (Exception e) {
                Toast.makeText(dialogActivity,"chat_22", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(dialogActivity, "خطا", Toast.LENGTH_LONG).show();
        }

    }
}
