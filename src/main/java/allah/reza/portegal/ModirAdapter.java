package allah.reza.portegal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row adapter for the _08_modiran list. The row count comes from ids; s4Values is read at the
 * same index. Manager rows have no action.
 */
public final class ModirAdapter extends ArrayAdapter {
    public final _08_modiran activity;

    public ModirAdapter(_08_modiran modiran) {
        super(modiran, R.layout.clv_modir, modiran.ids);
        this.activity = modiran;
    }

    @Override
    public final View getView(final int n, View view, ViewGroup viewGroup) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.clv_modir, viewGroup, false);
        TextView tvmalek = inflate.findViewById(R.id.tvmalek);
        TextView tv_latife = inflate.findViewById(R.id.tv_latife);
        TextView tv_num = inflate.findViewById(R.id.tv_num);
        TextView tvid = inflate.findViewById(R.id.tvid);
        LinearLayout l5 = inflate.findViewById(R.id.l5);
        // User code "1" is the chat owner, as in the other lists.
        if (String.valueOf(activity.ids[n]).equals("1")) {
            tvmalek.setText("(" + "مالک\u200cچت" + ")");
        }
        tv_latife.setText(String.valueOf(activity.s4Values[n]));
        tv_num.setText("کد کاربری :" + " " + activity.ids[n]);
        tvid.setText(String.valueOf(n + 1));
        return inflate;
    }
}
