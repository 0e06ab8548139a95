package allah.reza.portegal;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.tapsell.plus.DialogActionListener;

import java.util.Locale;

/**
 * Rows of one conversation on _05_khandan3 (TABLE_PM2, filled by loadPm like _05_khandan2 fills
 * its arrays), drawn on the clv_khandan2 row as Khandan2Adapter does; a tap on the text copies it.
 */
public final class MessageAdapter extends ArrayAdapter {
    public final _05_khandan3 activity;

    public MessageAdapter(_05_khandan3 khandan3) {
        super(khandan3, R.layout.clv_khandan2, khandan3.names);
        activity = khandan3;
    }

    @Override
    public View getView(int i, View v, ViewGroup vg) {
        v = activity.getLayoutInflater().inflate(R.layout.clv_khandan2, vg, false);

        TextView tvread = v.findViewById(R.id.tvread);
        final TextView tvid = v.findViewById(R.id.tvpayam);
        final TextView tvversion = v.findViewById(R.id.tvtarikh);
        final TextView tvadad = v.findViewById(R.id.tvsaat);
        final TextView tvplus = v.findViewById(R.id.tvversion);
        TextView tvterafi = v.findViewById(R.id.tvesm);
        ImageView img = v.findViewById(R.id.img);
        TextView tvindex_in = v.findViewById(R.id.tvindex_in);
        TextView tvindex_up = v.findViewById(R.id.tvindex_up);
        TextView tvpsn1 = v.findViewById(R.id.tvpsn1);
        TextView tvpsn2 = v.findViewById(R.id.tvpsn2);
        TextView tvtarikh = v.findViewById(R.id.tvesm2);
        final LinearLayout lb = v.findViewById(R.id.lb);
        LinearLayout lba = v.findViewById(R.id.lba);

        tvid.setOnClickListener(new DialogActionListener(this, tvid, 17));

        Typeface font = Typeface.createFromAsset(activity.getAssets(), "Fonts/h2.ttf");
        tvterafi.setTypeface(font);
        tvtarikh.setTypeface(font);

        lba.setRotation(180);

        tvid.setText(String.valueOf(activity.names[i]));
        tvplus.setText("شماره کاربری : " + String.valueOf(activity.dates[i]));
        tvadad.setText(String.valueOf(activity.bodies[i]));
        tvversion.setText(String.valueOf(activity.subjects[i]));
        tvterafi.setText(String.valueOf(activity.senders[i]));
        tvtarikh.setText(String.valueOf(activity.times[i]));
        tvindex_in.setText("⬇" + String.valueOf(activity.pmCounts[i]));
        tvindex_up.setText("⬆" + String.valueOf(activity.sentCounts[i]));
        tvpsn1.setText(String.valueOf(activity.refs[i]));
        tvpsn2.setText(String.valueOf(activity.dateTexts[i]));

        tvread.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        if ((activity.flags[i].equals("0"))) {
            tvread.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tvread.setText(String.valueOf(activity.unreadCounts[i]));
        }

        // The first of the two keys the conversation was opened with (key_name[0], sent as datas1)
        // is drawn on the other side, highlighted.
        if (activity.ids[i].equals(String.valueOf(activity.extraValues[0]))) {
            lb.setBackgroundColor(Color.parseColor("#E0CFE3"));
            lba.setGravity(Gravity.LEFT);
        } else {
            lba.setGravity(Gravity.RIGHT);
        }

        // Only the exact strings "1" to "60" pick a bundled stk image, as in Khandan2Adapter; any
        // other value collapses the image to 0x0.
        if (activity.sizes[i].matches("[1-9]|[1-5][0-9]|60")) {
            img.setImageResource(activity.getResources().getIdentifier(String.format(Locale.US, "stk%02d", Integer.valueOf(activity.sizes[i])), "drawable", activity.getPackageName()));
        } else {
            img.setImageResource(R.drawable.empty);
            img.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }

        // The image URL for the sticker is in column 7 of TABLE_DARAJE
        try {
            if (activity.aCursor != null) activity.aCursor.close();
            activity.aCursor = activity.database.rawQuery("SELECT * FROM TABLE_DARAJE", null);
            activity.aCursor.moveToPosition(Integer.valueOf(activity.sizes[i]));
            String imgOnline = activity.aCursor.getString(7);
            Glide
                    .with(img)
                    .load(imgOnline)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img);
        } catch (Exception ex) {
        }

        return v;
    }
}
