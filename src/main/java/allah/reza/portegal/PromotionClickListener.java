/*
 * Checks the rank typed on the _04_pm page before giving it to a user. The digits are stored in
 * the page's magamFlag and checked against the page's count and settingValue limits. A failed
 * check shows an error toast. A passing check opens a yes/no dialog whose buttons pass control to
 * the shared dialog listeners under tag 9.
 */
package allah.reza.portegal;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.tapsell.plus.DialogCancelListener;
import ir.tapsell.plus.DialogActionListener;

public final class PromotionClickListener implements View.OnClickListener
{
    public final _04_pm page;

    public PromotionClickListener(_04_pm page)
    {
        this.page = page;
    }

    @Override
    public final void onClick(View v)
    {
        _04_pm page=this.page;
        String er;
        // Every non-digit is stripped, so input like "3 (x)" becomes "3", and text with no digits
        // becomes empty and hits the first error branch.
        page.magamFlag=String.valueOf(page.fieldTwoInput.getText()).replaceAll("[^0-9]","");
        if (page.magamFlag.equals(""))
        {
            er="ابتدا درجه را انتخاب کنید";
        }
        else if(Integer.valueOf(page.magamFlag)>Integer.valueOf(page.count))
        {
            er="شما میتواند تا درجه ("+page.count+") به کاربران مقام دهید!";
        }
        else if(Integer.valueOf(page.magamFlag)>Integer.valueOf(page.settingValue))
        {
            er="خطا";
        }
        else
        {
            Dialog dd=null;
            try
            {
                dd=new Dialog(page);dd.setContentView(R.layout.dialog_yes_no);
                TextView tv1=(TextView) dd.findViewById(R.id.tv1);
                TextView tv2=(TextView) dd.findViewById(R.id.tv2);
                Button b1=(Button) dd.findViewById(R.id.b1);
                Button b2=(Button) dd.findViewById(R.id.b2);
                tv1.setText("ارتقاء مقام");
                tv2.setText("آیا میخواهید درجه "+page.magamFlag+" را به این کاربر بدهید؟");
                b1.setText("بله");
                b2.setText("خیر");
                b1.setBackgroundResource(R.drawable.z_green);
                b2.setBackgroundResource(R.drawable.z_red);
                LinearLayout.LayoutParams p;
                p=new LinearLayout.LayoutParams(0,0);
                // The Yes button hands this listener, the dialog and tag 9 to
                // DialogActionListener, which carries out the promotion. The No button only closes
                // the dialog under the same tag.
                b1.setOnClickListener(new DialogActionListener(this,dd,9));
                b2.setOnClickListener(new DialogCancelListener(dd,9));
                dd.show();
                // Returning here skips the toast at the end, which only runs for an error or a
                // failed dialog build.
                return;
            }
            catch(Exception e2)
            {
                // Any failure while building or showing the dialog ends in a toast with this short
                // code instead of the dialog.
                er="chat_B";

            }
        }
        Toast.makeText(page,er,Toast.LENGTH_LONG).show();
    }
}
