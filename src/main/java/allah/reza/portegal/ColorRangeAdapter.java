package allah.reza.portegal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tapsell.plus.ListItemClickListener;

/**
 * Count comes from year_arr, but rows read state_arr and extra_arr at the same index; both must be
 * at least as long.
 */
public final class ColorRangeAdapter extends ArrayAdapter {
    public final _14_rang_f activity;

    public ColorRangeAdapter(_14_rang_f rang_f) {
        super(rang_f, R.layout.clv_color, rang_f.year_arr);
        this.activity = rang_f;
    }

    @Override
    public final View getView(final int n, View view, ViewGroup viewGroup) {
        // Always inflates a new row rather than reusing the passed view.
        View inflate = activity.getLayoutInflater().inflate(R.layout.clv_color, viewGroup, false);
        TextView bpmk = inflate.findViewById(R.id.bpmk);
        TextView tv_latife = inflate.findViewById(R.id.tv_latife);
        TextView tv_num = inflate.findViewById(R.id.tv_num);
        TextView tvid = inflate.findViewById(R.id.tvid);
        LinearLayout l5 = inflate.findViewById(R.id.l5);
        // shared row click handler; the last argument tells it which list the row belongs to
        bpmk.setOnClickListener(new ListItemClickListener(this, n, 6));
        // state_arr is indexed by position, so a shorter array throws
        // ArrayIndexOutOfBoundsException while scrolling.
        tv_latife.setText(String.valueOf(activity.state_arr[n]));
        tv_num.setText("کد کاربری :" + " " + activity.extra_arr[n]);
        // Display number is position plus one, e.g. position 4 shows "5".
        tvid.setText(String.valueOf(n + 1));
        return inflate;
    }
}
