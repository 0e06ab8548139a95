/*
 * Builds one row per entry of the _15_magham_f activity's yearList. Each row reads zoneList and
 * extraList at the same position. Each row's bpmk view gets the shared click handler tagged 7, and
 * tvid shows the one-based position.
 */
package allah.reza.portegal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tapsell.plus.ListItemClickListener;

public final class MaghamListAdapter extends ArrayAdapter {
    public final _15_magham_f activity;

    public MaghamListAdapter(_15_magham_f _15_magham_f) {
        super(_15_magham_f, R.layout.clv_color, _15_magham_f.yearList);
        this.activity = _15_magham_f;
    }

    @Override
    public final View getView(final int n, View view, ViewGroup viewGroup) {
        // A new row view is inflated on every call; the recycled view argument is not used.
        View inflate = activity.getLayoutInflater().inflate(R.layout.clv_color, viewGroup, false);
        TextView bpmk = inflate.findViewById(R.id.bpmk);
        TextView tv_latife = inflate.findViewById(R.id.tv_latife);
        TextView tv_num = inflate.findViewById(R.id.tv_num);
        TextView tvid = inflate.findViewById(R.id.tvid);
        LinearLayout l5 = inflate.findViewById(R.id.l5);
        // shared row click handler; the last argument tells it which list the row belongs to
        bpmk.setOnClickListener(new ListItemClickListener(this, n, 7));
        // zoneList and extraList must be at least as long as yearList. An index past their end
        // throws ArrayIndexOutOfBoundsException while scrolling. Position 0 shows 1 in tvid.
        tv_latife.setText(String.valueOf(activity.zoneList[n]));
        tv_num.setText("کد کاربری :" + " " + activity.extraList[n]);
        tvid.setText(String.valueOf(n + 1));
        return inflate;
    }
}
