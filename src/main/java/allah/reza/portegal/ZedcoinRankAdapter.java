/*
 * Binds the zedcoin activity's ranking to list rows. The ArrayAdapter takes its row count from
 * activity.entries, while each row reads the email, value and user code at the same position from
 * the activity's parallel arrays. Positions 0, 1 and 2 get larger text, their own colors,
 * backgrounds and icons, and a place label; every later row gets one plain style.
 */
package allah.reza.portegal;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ZedcoinRankAdapter extends ArrayAdapter {
    public final zedcoin activity;

    public ZedcoinRankAdapter(zedcoin activity) {
        // Rows are counted from entries, so emails, latifeValues and userCodes must each hold at
        // least that many items, or getView throws an out-of-bounds error.
        super(activity, R.layout.clv_zedcoin, activity.entries);
        this.activity = activity;
    }

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
        zedcoin activity = this.activity;
        LayoutInflater inflater = activity.getLayoutInflater();
        View view2 = inflater.inflate(R.layout.clv_zedcoin, parent, false);
        TextView t1 = (TextView) view2.findViewById(R.id.tvmalek);
        TextView t2 = (TextView) view2.findViewById(R.id.tv_latife);
        TextView t4 = (TextView) view2.findViewById(R.id.tvimg);
        TextView t5 = (TextView) view2.findViewById(R.id.bpmk);
        TextView t6 = (TextView) view2.findViewById(R.id.tv_num);
        TextView t7 = (TextView) view2.findViewById(R.id.tvid);
        LinearLayout l5 = (LinearLayout) view2.findViewById(R.id.l5);
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "Fonts/f1.ttf");
        Typeface font5 = Typeface.createFromAsset(activity.getAssets(), "Fonts/f5.ttf");

        t2.setTypeface(font);
        t6.setTypeface(font5);
        t7.setTypeface(font5);
        t5.setTypeface(font5);
        t1.setText(activity.emails[i]);
        t2.setText(String.valueOf(activity.latifeValues[i]));
        t6.setText("کدکاربری : " + activity.userCodes[i]);
        // The rank is the zero-based position plus one, so position 0 shows rank 1.
        t7.setText("رتبه : " + String.valueOf(i + 1));

        String malentext;

        // Text size and icon size shrink with rank: 30 and 200 for first, 27 and 180 for second,
        // 24 and 150 for third, and 20 and 100 for every other row.
        if (i == 0) {
            t1.setTextSize(30);
            t5.setTextSize(30);
            t5.setTextColor(Color.BLACK);
            t6.setTextColor(Color.BLACK);
            t1.setTextColor(Color.BLACK);
            t2.setTextColor(Color.BLACK);
            t7.setTextColor(Color.BLACK);
            l5.setBackgroundResource(R.drawable.z_yellow);
            t4.setBackgroundResource(R.drawable.z1);
            t4.setLayoutParams(new LinearLayout.LayoutParams(200, 200));
            malentext = "نفر اول";
        } else if (i == 1) {
            t1.setTextSize(27);
            t5.setTextSize(27);
            t5.setTextColor(Color.WHITE);
            t6.setTextColor(Color.WHITE);
            t1.setTextColor(Color.WHITE);
            t2.setTextColor(Color.WHITE);
            t7.setTextColor(Color.WHITE);
            l5.setBackgroundResource(R.drawable.z_banafsh);
            t4.setBackgroundResource(R.drawable.zed2);
            t4.setLayoutParams(new LinearLayout.LayoutParams(180, 180));
            malentext = "نفر دوم";
        } else if (i == 2) {
            t1.setTextSize(24);
            t5.setTextSize(24);
            t5.setTextColor(Color.WHITE);
            t6.setTextColor(Color.WHITE);
            t1.setTextColor(Color.WHITE);
            t2.setTextColor(Color.WHITE);
            t7.setTextColor(Color.WHITE);
            t4.setBackgroundResource(R.drawable.z3);
            l5.setBackgroundResource(R.drawable.z_blue);
            t4.setLayoutParams(new LinearLayout.LayoutParams(150, 150));
            malentext = "نفر سوم";
        } else {
            t1.setTextSize(20);
            t4.setBackgroundResource(R.drawable.z2);
            malentext = "";
            t5.setTextColor(Color.BLACK);
            t6.setTextColor(Color.BLACK);
            t1.setTextColor(Color.BLACK);
            t2.setTextColor(Color.BLACK);
            t7.setTextColor(Color.BLACK);
            t4.setLayoutParams(new LinearLayout.LayoutParams(100, 100));

        }

        t5.setText(malentext);
        return view2;
    }
}
