package allah.reza.portegal;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.ParamsRequest;
import ir.tapsell.plus.TaskHolder;

/**
 * The lucky-ticket ("shans") button of xxx: a dialog_belit dialog for buying a mini-wheel ticket
 * from the wallet. radioButton1 (for me, ResetOptionClickListener) posts beliteUrl at once with
 * tag "tohi", replied by ActivationResponseHandler; radioButton2 (another user,
 * ShowCodeClickListener) first posts the typed user code to barcodeUrl, replied by
 * CodeResponseHandler, whose confirm button (DialogActionListener 26) then posts beliteUrl.
 */
public final class ShansClickListener implements View.OnClickListener {
    public final xxx activity;

    public ShansClickListener(xxx activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final xxx ma = this.activity;
        try {
            final Dialog dd = new Dialog(ma);
            dd.setContentView(R.layout.dialog_belit);
            final RadioButton c1 = (RadioButton) dd.findViewById(R.id.radioButton1);
            final RadioButton c2 = (RadioButton) dd.findViewById(R.id.radioButton2);
            TextView t1 = (TextView) dd.findViewById(R.id.tv1);
            TextView t2 = (TextView) dd.findViewById(R.id.tv2);
            final Button b = (Button) dd.findViewById(R.id.b1);
            final EditText cab = (EditText) dd.findViewById(R.id.et1);
            Typeface mm = Typeface.createFromAsset(ma.getAssets(), "Fonts/h3.ttf");
            Typeface tf = Typeface.createFromAsset(ma.getAssets(), "Fonts/f7.ttf");
            t1.setTypeface(tf);
            t2.setTypeface(tf);
            b.setTypeface(tf);
            c1.setTypeface(tf);
            c2.setTypeface(tf);
            cab.setTypeface(mm);
            t1.setText("بلیت گردونه شانس مینی");
            t2.setText("بلیت «گردونه شانس مینی» را با کیف پول خودتان برای چه کسی فعال میکنید؟");
            c1.setText("برای خودم");
            c2.setText("برای کاربر دیگر");
            cab.setHint("کدکاربری");
            // Starts on "for me": the code field hidden, the button green.
            c1.setChecked(true);
            cab.setVisibility(View.INVISIBLE);
            b.setText("فعال کن!");
            b.setBackgroundResource(R.drawable.z_green);
            c1.setOnClickListener(new ResetOptionClickListener(c2, cab, b));
            c2.setOnClickListener(new ShowCodeClickListener(c1, cab, b));
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // tag carries the code in both requests (ParamsRequest modes 3 and 4).
                    if (c2.isChecked()) {
                        ma.tag = String.valueOf(cab.getText()).trim();
                        ma.taskRunner.add(new ParamsRequest(ma, ma.barcodeUrl, new CodeResponseHandler(ma), new TaskHolder(13), 4));
                    } else {
                        ma.tag = "tohi";
                        ma.taskRunner.add(new ParamsRequest(ma, ma.beliteUrl, new ActivationResponseHandler(ma), new TaskHolder(12), 3));
                    }
                    // As in DialogActionListener 26: the reply handlers enable it again.
                    ma.shansView.setEnabled(false);
                    dd.cancel();
                }
            });
            dd.show();
        } catch (Exception e) {
            Toast.makeText(ma, "chat_22", Toast.LENGTH_LONG).show();
        }
    }
}
