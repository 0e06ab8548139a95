package allah.reza.portegal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tapsell.plus.ListItemClickListener;

/**
 * Row adapter for the _12_makhfian list. It reuses the clv_color layout but only fills in text,
 * with no colours or theme backgrounds. word_arr and year_arr must be at least as long as
 * extra_arr, which sets the row count.
 */
public final class HiddenAdapter extends ArrayAdapter {

    public final _12_makhfian activity;

    public HiddenAdapter(_12_makhfian activity) {
        super(activity, R.layout.clv_color, activity.extra_arr);
        this.activity = activity;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        _12_makhfian activity = this.activity;
        View v = activity.getLayoutInflater().inflate(R.layout.clv_color, parent, false);

        TextView tvtexture = v.findViewById(R.id.bpmk);
        TextView tvname = v.findViewById(R.id.tvmalek);
        TextView tvlength =v.findViewById(R.id.tv_latife);
        TextView tvrekab= v.findViewById(R.id.tv_num);
        TextView tvcolor = v.findViewById(R.id.tvid);
        LinearLayout lin = v.findViewById(R.id.l5);

        // The constant 4 marks this list for ListItemClickListener; ColorAdapter passes 3 with the
        // same position and layout.
        tvtexture.setOnClickListener(new ListItemClickListener(this, i, 4));

        if (String.valueOf(activity.word_arr[i]).equals("1")){
            tvname.setText("(مالک‌چت)");
        }
        tvlength.setText(String.valueOf(activity.year_arr[i]));
        tvrekab.setText("کد کاربری : " + activity.word_arr[i]);
        // The row number is one-based, as in ColorAdapter.
        tvcolor.setText(String.valueOf(i+1));

        return v;
    }
}
