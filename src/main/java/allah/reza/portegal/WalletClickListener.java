/*
 * Handles taps on the wallet button of the xxx activity. The activity's total field chooses
 * between two dialogs built from the same layout and font. A total of 0 shows a notice that at
 * least 30 coins are needed. A total of 1 asks for confirmation before moving all coins to the
 * wallet and passes the confirmation to the shared action listener. Any other value of total makes
 * the tap do nothing.
 */
package allah.reza.portegal;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.DialogCancelListener;
import ir.tapsell.plus.DialogActionListener;

public final class WalletClickListener implements View.OnClickListener
{
    public final xxx activity;

    public WalletClickListener(xxx activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        xxx ma=this.activity;
        // Here total works as a state code, not a coin count. Only 0 and 1 are handled, so any
        // other value leaves the tap with no visible effect.
        if(ma.total==0)
        {
            Dialog dd;
            try
            {
                dd=new Dialog(ma);
                dd.setContentView(R.layout.dialog_gardoone);
                TextView tv1=(TextView) dd.findViewById(R.id.tv1);
                TextView tv2=(TextView) dd.findViewById(R.id.tv2);
                Button b1=(Button) dd.findViewById(R.id.b1);
                // The font is loaded from assets again on every tap. A missing asset throws, and
                // the catch below shows the chat_22 toast instead of a dialog.
                Typeface tf=Typeface.createFromAsset(ma.getAssets(),"Fonts/f7.ttf");
                tv1.setTypeface(tf);
                tv2.setTypeface(tf);
                b1.setTypeface(tf);
                tv1.setText("خطا");
                tv2.setText("حداقل باید 30 کوین داشته باشید!");
                b1.setText("باشه");
                b1.setBackgroundResource(R.drawable.z_banafsh);
                // The tag passed to DialogCancelListener selects how that shared listener handles
                // this dialog's button.
                b1.setOnClickListener(new DialogCancelListener(dd,19));
            }
            catch(Exception e2)
            {
                Toast.makeText(ma, "chat_22", Toast.LENGTH_LONG).show();
                // Returning here is required because dd is assigned only inside the try. Without
                // it, the show step below would not compile.
                return;
            }
            // Showing is in its own try, so a build failure and a show failure each produce the
            // same toast without one masking the other.
            try
            {
                dd.show();
            }
            catch(Exception e3)
            {
                Toast.makeText(ma, "chat_22", Toast.LENGTH_LONG).show();
            }
        }
        else if(ma.total==1)
        {
            // This branch follows the same two-step build-then-show pattern as the total==0
            // branch. Only the texts and the button listener differ.
            Dialog dd;
            try
            {
                dd=new Dialog(ma);
                dd.setContentView(R.layout.dialog_gardoone);
                TextView tv1=(TextView) dd.findViewById(R.id.tv1);
                TextView tv2=(TextView) dd.findViewById(R.id.tv2);
                Button b1=(Button) dd.findViewById(R.id.b1);
                Typeface tf=Typeface.createFromAsset(ma.getAssets(),"Fonts/f7.ttf");
                tv1.setTypeface(tf);
                tv2.setTypeface(tf);
                b1.setTypeface(tf);
                tv1.setText("انتقال به کیف پول");
                tv2.setText("آیا میخواهید تمام ZED Coin های خود را به کیف پول منتقل کنید؟\n\nتوجه داشته باشید که ممکن است در لحظه انتقال، ارزش ZED Coin تغییر کند!");
                b1.setText("انتقال بده");
                b1.setBackgroundResource(R.drawable.z_banafsh);
                // DialogActionListener gets this listener together with the dialog and tag 25,
                // which route the confirmation to its transfer handling.
                b1.setOnClickListener(new DialogActionListener(this,dd,25));
            }
            catch(Exception e4)
            {
                Toast.makeText(ma, "chat_22", Toast.LENGTH_LONG).show();
                // As in the first branch, the return keeps show() from running on a dialog that
                // was never assigned.
                return;
            }
            try
            {
                dd.show();
            }
            catch(Exception e5)
            {
                Toast.makeText(ma, "chat_22", Toast.LENGTH_LONG).show();
            }
        }
    }
}
