package allah.reza.portegal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tapsell.plus.ListItemClickListener;

/**
 * Row adapter over the activity's extra_arr; each row reads word_arr and year_arr at the same
 * index, so those arrays must be at least as long as extra_arr.
 */
public final class UserColorAdapter extends ArrayAdapter {
    public final _13_daemian activity;

    public UserColorAdapter(_13_daemian daemian) {
        super(daemian, R.layout.clv_color, daemian.extra_arr);
        this.activity = daemian;
    }

    @Override
    public final View getView(final int n, View view, ViewGroup viewGroup) {
        _13_daemian activity = this.activity;
        // A fresh row is inflated on every call and the recycled view is ignored; the parent is
        // passed with false so layout params apply without attaching.
        View inflate = activity.getLayoutInflater().inflate(R.layout.clv_color, viewGroup, false);
        TextView tvmalek = inflate.findViewById(R.id.tvmalek);
        TextView bpmk = inflate.findViewById(R.id.bpmk);
        TextView tv_latife = inflate.findViewById(R.id.tv_latife);
        TextView tv_num = inflate.findViewById(R.id.tv_num);
        TextView tvid = inflate.findViewById(R.id.tvid);
        LinearLayout l5 = inflate.findViewById(R.id.l5);
        // shared row click handler; the last argument tells it which list the row belongs to
        bpmk.setOnClickListener(new ListItemClickListener(this, n, 5));
        // Only an exact "1" in word_arr adds the owner label; the same value is also shown as the
        // user code.
        if ((String.valueOf(activity.word_arr[n])).equals("1")) {
            tvmalek.setText("(" + "مالک\u200cچت" + ")");
        }
        tv_latife.setText(String.valueOf(activity.year_arr[n]));
        tv_num.setText("کد کاربری :" + " " + activity.word_arr[n]);
        // Rows are numbered from one, so position 0 shows "1".
        tvid.setText(String.valueOf(n + 1));
        return inflate;
    }
}
