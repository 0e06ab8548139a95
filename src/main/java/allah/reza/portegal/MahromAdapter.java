package allah.reza.portegal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tapsell.plus.FilterDialogClickListener;

/**
 * Row adapter for the _06_mahrom list. The row count comes from ids; the other arrays are read at
 * the same index. The four row buttons hand the position to FilterDialogClickListener: 0 filters
 * the name, 1 copies the key, 2 copies the code, 3 releases the user.
 */
public final class MahromAdapter extends ArrayAdapter {
    public final _06_mahrom activity;

    public MahromAdapter(_06_mahrom mahrom) {
        super(mahrom, R.layout.clv_mahrom, mahrom.ids);
        this.activity = mahrom;
    }

    @Override
    public final View getView(final int n, View view, ViewGroup viewGroup) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.clv_mahrom, viewGroup, false);
        TextView tvmalek = inflate.findViewById(R.id.tvmalek);
        TextView tv_latife = inflate.findViewById(R.id.tv_latife);
        TextView tv_num = inflate.findViewById(R.id.tv_num);
        TextView tvid = inflate.findViewById(R.id.tvid);
        TextView bfilter = inflate.findViewById(R.id.bfilter);
        TextView bcopy1 = inflate.findViewById(R.id.bcopy1);
        TextView bcopy2 = inflate.findViewById(R.id.bcopy2);
        TextView bfree = inflate.findViewById(R.id.bfree);
        LinearLayout l5 = inflate.findViewById(R.id.l5);
        bfilter.setOnClickListener(new FilterDialogClickListener(this, n, 0));
        bcopy1.setOnClickListener(new FilterDialogClickListener(this, n, 1));
        bcopy2.setOnClickListener(new FilterDialogClickListener(this, n, 2));
        bfree.setOnClickListener(new FilterDialogClickListener(this, n, 3));
        tvmalek.setText(String.valueOf(activity.entryNames[n]));
        // Shooter name, reason (s5), date (s6) and time (s7) of the shot.
        tv_latife.setText("شوت شده توسط : " + activity.groupNames[n] + "\n" + "علت : " + activity.s5Values[n] + "\n" + activity.s6Values[n] + " - " + activity.s7Values[n]);
        tv_num.setText("کد کاربری :" + " " + activity.titleLabels[n]);
        tvid.setText(String.valueOf(n + 1));
        return inflate;
    }
}
