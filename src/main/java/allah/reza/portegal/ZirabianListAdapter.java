/*
 * Turns a zirabian activity's parallel column arrays into list rows. Each row shows the
 * third-column text, the first-column value as a user code, a 1-based position and the time
 * elapsed since the eleventh-column timestamp. The time view gets a ListItemClickListener built
 * from this adapter and the row index.
 */
package allah.reza.portegal;

import android.graphics.Typeface;
import android.net.ParseException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tapsell.plus.ListItemClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ZirabianListAdapter extends ArrayAdapter {

    public final zirabian all;

    public ZirabianListAdapter(zirabian ja) {
        // The adapter is backed by secondColumn, so the row count follows that array; firstColumn,
        // thirdColumn and eleventhColumn are read at the same index and must be at least as long.
        super(ja, R.layout.clv_zirabian, ja.secondColumn);
        this.all = ja;
    }

    public final View getView(int i, View view, ViewGroup parent) {
        LayoutInflater inflater = all.getLayoutInflater();
        // A fresh row is inflated on every call and the passed-in view is not reused, so the fonts
        // below are also loaded from assets once per row.
        View v = inflater.inflate(R.layout.clv_zirabian, parent, false);
        TextView t5 = v.findViewById(R.id.bpmk);
        TextView tvmalek = v.findViewById(R.id.tvmalek);
        TextView t2 = v.findViewById(R.id.tv_latife);
        TextView t3 = v.findViewById(R.id.tv_num);
        TextView t4 = v.findViewById(R.id.tvid);
        LinearLayout l5 = v.findViewById(R.id.l5);

        Typeface x1 = Typeface.createFromAsset(all.getAssets(), "Fonts/h2.ttf");
        t2.setTypeface(x1);
        Typeface x2 = Typeface.createFromAsset(all.getAssets(), "Fonts/f5.ttf");
        t3.setTypeface(x2);
        t4.setTypeface(x2);

        t5.setOnClickListener(new ListItemClickListener(this, i, 11));

        // The owner label is only set when the first column is "1"; otherwise the view keeps
        // whatever text the layout gives it.
        if (String.valueOf(all.firstColumn[i]).equals("1")) {
            tvmalek.setText("(مالک\u200cچت)");
        }

        t2.setText(String.valueOf(all.thirdColumn[i]));

        t3.setText("کد کاربری : " + String.valueOf(all.firstColumn[i]));


        // The displayed number is the position plus one, so the row at index 0 shows "1".
        t4.setText(String.valueOf(i + 1));


        // The timestamp must match yyyy-MM-dd HH:mm:ss in the device's default locale;
        // String.valueOf turns a null entry into "null", which fails to parse.
        String RH = String.valueOf(all.eleventhColumn[i]);
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // Create an instance of SimpleDateFormat used for parsing
        // the string representation of date according to the chosen pattern
        DateFormat df = new SimpleDateFormat(pattern, java.util.Locale.getDefault());

        try {
            Date date = df.parse(RH);

            long time = date.getTime();
            Date today = new Date();
            // The difference is in milliseconds between now and the parsed time, and
            // zirabian.formatElapsedTime turns it into the displayed text.
            long difference = today.getTime() - time;
            String ss = zirabian.formatElapsedTime(all, difference);
            t5.setText(ss);
        } catch (java.text.ParseException | ParseException e) {
            // Any parse failure, from either ParseException type, shows a fixed "a long time ago"
            // text instead of an elapsed time.
            t5.setText("خیلی وقت پیش...");
        }


        return v;
    }

}
