package allah.reza.portegal;

import android.graphics.Color;
import android.text.Html;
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
 * Rows of the private conversation, one per TABLE_PM row that loadMessages put in _04_pm's arrays
 * (index 0 is the newest): subjects s2 text, titles s3 image link or "0", statuses s6 code,
 * bodies s5 name, images s13 rank, dates s8 date, senders s9 time, recipients s12 sticker,
 * senderIds s1 sender key.
 */
public final class PmAdapter extends ArrayAdapter {
    public final _04_pm activity;

    public PmAdapter(_04_pm pm) {
        super(pm, R.layout.clv_pm, pm.subjects);
        this.activity = pm;
    }

    @Override
    public final View getView(int i, View v, ViewGroup vg) {
        // A fresh row is inflated on every call, as in the other adapters.
        v = activity.getLayoutInflater().inflate(R.layout.clv_pm, vg, false);
        LinearLayout lb = v.findViewById(R.id.lb);
        TextView tvesm = v.findViewById(R.id.tvesm);
        TextView tvdrj = v.findViewById(R.id.tvdrj);
        TextView tvversion = v.findViewById(R.id.tvversion);
        final TextView tvpayam = v.findViewById(R.id.tvpayam);
        ImageView img = v.findViewById(R.id.img);
        ImageView imgp = v.findViewById(R.id.imgp);
        TextView tvtarikh = v.findViewById(R.id.tvtarikh);
        TextView tvsaat = v.findViewById(R.id.tvsaat);
        TextView tvpasokh = v.findViewById(R.id.tvpasokh);
        TextView tvgozaresh = v.findViewById(R.id.tvgozaresh);
        TextView bshot = v.findViewById(R.id.bshot);

        tvesm.setText(String.valueOf(activity.bodies[i]));
        tvdrj.setText("مقام : " + String.valueOf(activity.images[i]));
        tvversion.setText("کد : " + String.valueOf(activity.statuses[i]));
        tvpayam.setText(String.valueOf(activity.subjects[i]));
        tvtarikh.setText(String.valueOf(activity.dates[i]));
        tvsaat.setText(String.valueOf(_04_pm.getSenders(activity)[i]));
        try {
            // A quoted message is stored as "quote, text" (ButtonClickListener 18); it is shown as
            // in InboxAdapter. Text without a comma throws at split[1] and stays plain.
            String[] split = activity.subjects[i].split(",");
            tvpayam.setText(Html.fromHtml("&#32;<i>" + split[0] + "</i><br><br>↲<b>" + split[1] + "</b>"));
        } catch (Exception ignored) {
        }

        tvpayam.setOnClickListener(new DialogActionListener(this, tvpayam, 15));
        tvgozaresh.setOnClickListener(new ReportClickListener(this, bshot));
        bshot.setOnClickListener(new PmRowClickListener(this, i, 0));
        tvpasokh.setOnClickListener(new PmRowClickListener(this, i, 1));
        imgp.setOnClickListener(new ImageItemClickListener(this, imgp, i));

        // Own messages are highlighted and cannot be reported or shot. The shot button is also
        // collapsed unless TABLE_ATAN ID 16 s2 (gardoneValue) allows shooting, as on _10_find.
        boolean own = String.valueOf(activity.senderIds[i]).equals(activity.deviceId);
        if (own) {
            lb.setBackgroundColor(Color.parseColor("#E0CFE3"));
            tvgozaresh.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
        if (own | !"shot_m1".equals(activity.gardoneValue)) {
            bshot.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }

        // Only a pasted image link gets the image view; ImageItemClickListener loads it on the
        // first tap and opens it in __14_ax on the next.
        if (!String.valueOf(activity.titles[i]).startsWith("http")) {
            imgp.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }

        // The sticker number "1".."60" ("0" for none) shows the bundled stk image, replaced by
        // column 7 of that TABLE_DARAJE row as for the cells t1..t60.
        img.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        try {
            int sticker = Integer.valueOf(String.valueOf(_04_pm.getRecipients(activity)[i]));
            if (sticker > 0) {
                img.setLayoutParams(new LinearLayout.LayoutParams(activity.screenWidth / 5, activity.screenWidth / 5));
                img.setImageResource(activity.getResources().getIdentifier(String.format(Locale.US, "stk%02d", sticker), "drawable", activity.getPackageName()));
                android.database.Cursor darajeCursor = activity.database.rawQuery("SELECT * FROM TABLE_DARAJE", null);
                if (darajeCursor.moveToPosition(sticker)) {
                    String url = darajeCursor.getString(7);
                    if (url != null && !url.isEmpty()) {
                        Glide.with(img).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(img);
                    }
                }
                darajeCursor.close();
            }
        } catch (Exception ignored) {
        }
        return v;
    }
}
