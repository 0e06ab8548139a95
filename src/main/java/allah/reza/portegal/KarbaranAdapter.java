package allah.reza.portegal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tapsell.plus.ListItemClickListener;

/**
 * Row adapter for the _09_karbaran list. The row count comes from entryKeys (the user codes);
 * titleLabels (s4, the name) is read at the same index. The row button opens _04_pm through
 * ListItemClickListener 2.
 */
public final class KarbaranAdapter extends ArrayAdapter {
    public final _09_karbaran activity;

    public KarbaranAdapter(_09_karbaran karbaran) {
        super(karbaran, R.layout.clv_color, karbaran.entryKeys);
        this.activity = karbaran;
    }

    @Override
    public final View getView(final int n, View view, ViewGroup viewGroup) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.clv_color, viewGroup, false);
        TextView tvmalek = inflate.findViewById(R.id.tvmalek);
        TextView bpmk = inflate.findViewById(R.id.bpmk);
        TextView tv_latife = inflate.findViewById(R.id.tv_latife);
        TextView tv_num = inflate.findViewById(R.id.tv_num);
        TextView tvid = inflate.findViewById(R.id.tvid);
        LinearLayout l5 = inflate.findViewById(R.id.l5);
        bpmk.setOnClickListener(new ListItemClickListener(this, n, 2));
        if (String.valueOf(activity.entryKeys[n]).equals("1")) {
            tvmalek.setText("(" + "مالک\u200cچت" + ")");
        }
        tv_latife.setText(String.valueOf(activity.titleLabels[n]));
        tv_num.setText("کد کاربری :" + " " + activity.entryKeys[n]);
        // Numbered across pages: the first row of the page starting at 50 shows 51.
        tvid.setText(String.valueOf(Integer.parseInt(activity.pageStart) + n + 1));
        return inflate;
    }
}
