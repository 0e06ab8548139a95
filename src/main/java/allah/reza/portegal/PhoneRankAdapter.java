package allah.reza.portegal;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Array adapter over the activity's labels whose rows show a ranking; the first three positions
 * get a distinct prize style and all others a plain one.
 */
public final class PhoneRankAdapter extends ArrayAdapter {
    public final charkhandegan activity;

    public PhoneRankAdapter(charkhandegan activity) {
        super(activity, R.layout.clv_charkhandegan, activity.labels);
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        LayoutInflater act = activity.getLayoutInflater();
        // A new row is inflated on every call and the recycled view is never reused, so no styling
        // can leak between rows, at the cost of one inflation per call.
        @SuppressLint("ViewHolder") View rowView = act.inflate(R.layout.clv_charkhandegan, parent, false);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) TextView bpmk = (TextView) rowView.findViewById(R.id.bpmk);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) TextView tvMalek = (TextView) rowView.findViewById(R.id.tvmalek);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) TextView tvLatife = (TextView) rowView.findViewById(R.id.tv_latife);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) TextView tvNum = (TextView) rowView.findViewById(R.id.tv_num);
        TextView tvimg = rowView.findViewById(R.id.tvimg);
        TextView tvid = (TextView) rowView.findViewById(R.id.tvid);
        LinearLayout l5 = (LinearLayout) rowView.findViewById(R.id.l5);
        // Both typefaces are loaded from assets on every row; a missing font file makes
        // createFromAsset throw and the row is not built.
        Typeface f10 = Typeface.createFromAsset(activity.getAssets(), "Fonts/f1.ttf");
        Typeface f11 = Typeface.createFromAsset(activity.getAssets(), "Fonts/f5.ttf");
        tvLatife.setTypeface(f10);
        tvNum.setTypeface(f11);
        tvid.setTypeface(f11);
        bpmk.setTypeface(f11);
        // The values, keys and items arrays are indexed by the same position as labels, so each
        // must be at least as long as labels.
        tvMalek.setText(activity.values[position]);
        tvLatife.setText(String.valueOf(activity.keys[position]));
        tvNum.setText("کدکاربری : " + activity.items[position]);
        // The displayed rank is one-based: position 0 shows rank 1.
        tvid.setText("رتبه : " + (position + 1));
        // Positions 0, 1 and 2 get shrinking title sizes (30, 27, 24) and image sizes (200, 180,
        // 150 px); every later row falls back to 20 and 100 px.
        if (position == 0) {
            tvMalek.setTextSize(30);
            bpmk.setTextSize(18);
            bpmk.setTextColor(Color.BLACK);
            tvNum.setTextColor(Color.BLACK);
            tvMalek.setTextColor(Color.BLACK);
            tvLatife.setTextColor(Color.BLACK);
            tvid.setTextColor(Color.BLACK);
            l5.setBackgroundResource(R.drawable.z_yellow);
            tvimg.setBackgroundResource(R.drawable.a5);
            LinearLayout.LayoutParams argl = new LinearLayout.LayoutParams(200, 200);
            tvimg.setLayoutParams(argl);
            bpmk.setText("نفر اول");
            // This second setText replaces the label set just above, so only the prize text is
            // shown.
            bpmk.setText("جایزه : گوشی شیائومی Redmi A5");
        } else if (position == 1) {
            tvMalek.setTextSize(27);
            bpmk.setTextSize(16);
            bpmk.setTextColor(Color.WHITE);
            tvNum.setTextColor(Color.WHITE);
            tvMalek.setTextColor(Color.WHITE);
            tvLatife.setTextColor(Color.WHITE);
            tvid.setTextColor(Color.WHITE);
            l5.setBackgroundResource(R.drawable.z_banafsh);
            tvimg.setBackgroundResource(R.drawable.kimei);
            LinearLayout.LayoutParams argl2 = new LinearLayout.LayoutParams(180, 180);
            tvimg.setLayoutParams(argl2);
            bpmk.setText("نفر دوم");
            bpmk.setText("جایزه : گوشی هانوفر 2023");
        } else if (position == 2) {
            tvMalek.setTextSize(24);
            bpmk.setTextSize(14);
            bpmk.setTextColor(Color.WHITE);
            tvNum.setTextColor(Color.WHITE);
            tvMalek.setTextColor(Color.WHITE);
            tvLatife.setTextColor(Color.WHITE);
            tvid.setTextColor(Color.WHITE);
            tvimg.setBackgroundResource(R.drawable.nokia);
            l5.setBackgroundResource(R.drawable.z_blue);
            LinearLayout.LayoutParams argl3 = new LinearLayout.LayoutParams(150, 150);
            tvimg.setLayoutParams(argl3);
            bpmk.setText("نفر سوم");
            bpmk.setText("جایزه : گوشی NOKIA مینی");
        } else {
            tvMalek.setTextSize(20);
            tvimg.setBackgroundResource(R.drawable.empty);
            bpmk.setText("");
            bpmk.setTextColor(Color.BLACK);
            tvNum.setTextColor(Color.BLACK);
            tvMalek.setTextColor(Color.BLACK);
            tvLatife.setTextColor(Color.BLACK);
            tvid.setTextColor(Color.BLACK);
            LinearLayout.LayoutParams argl4 = new LinearLayout.LayoutParams(100, 100);
            tvimg.setLayoutParams(argl4);
        }
        return rowView;
    }
}
