/*
 * Builds one row per entry of the _16_masdodan activity's zoneList. Each row reads titleList and
 * extraList at the same position. Each row's bpmk view gets the shared click handler tagged 8, and
 * tvid shows the one-based position.
 */
package allah.reza.portegal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tapsell.plus.ListItemClickListener;

public final class MasdodListAdapter extends ArrayAdapter {
    public final _16_masdodan activity;

    public MasdodListAdapter(_16_masdodan masdodan) {
        super(masdodan, R.layout.clv_masdod, masdodan.zoneList);
        this.activity = masdodan;
    }

    @Override
    public final View getView(final int n, View view, ViewGroup viewGroup) {
        // A new row view is inflated on every call; the recycled view argument is not used.
        View inflate = activity.getLayoutInflater().inflate(R.layout.clv_masdod, viewGroup, false);
        TextView bpmk = inflate.findViewById(R.id.bpmk);
        TextView tv_latife = inflate.findViewById(R.id.tv_latife);
        TextView tv_num = inflate.findViewById(R.id.tv_num);
        TextView tvid = inflate.findViewById(R.id.tvid);
        LinearLayout l5 = inflate.findViewById(R.id.l5);
        // shared row click handler; the last argument tells it which list the row belongs to
        bpmk.setOnClickListener(new ListItemClickListener(this, n, 8));
        // titleList and extraList must be at least as long as zoneList. A shorter one throws
        // ArrayIndexOutOfBoundsException for the later rows. Position 4 shows 5 in tvid.
        tv_latife.setText(String.valueOf(activity.titleList[n]));
        tv_num.setText("کد کاربری :" + " " + activity.extraList[n]);
        tvid.setText(String.valueOf(n + 1));
        return inflate;
    }
}
