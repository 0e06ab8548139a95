/*
 * Builds each list row from parallel string arrays held by the _05_khandan1 activity, all read at
 * the row's position i. getView inflates a new row and fills its text views. It shows a counter
 * only when titles[i] is "0" and highlights the row when states[i] matches the text of
 * inputField2. types[i] picks one of sixty bundled sticker drawables and also gives a row position
 * in TABLE_DARAJE, whose column 7 holds an image URL that Glide loads into the same ImageView.
 */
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

import ir.tapsell.plus.ListItemClickListener;

public final class Khandan1Adapter extends ArrayAdapter {
    /**
     * Lets getView reach the activity's arrays, the inputField2 view, the database and the shared
     * cursor field.
     */
    public final _05_khandan1 activity;

    public Khandan1Adapter (_05_khandan1 _khandan1) {
        // Passing ids makes the row count ids.length, so i runs from 0 to ids.length - 1. Every
        // other array read in getView must be at least that long, or the row throws
        // ArrayIndexOutOfBoundsException.
        super(_khandan1, R.layout.clv_khandan1, _khandan1.ids);
        activity = _khandan1;
    }

    @Override
    public View getView (int i, View v, ViewGroup vg) {
        // The passed-in view is overwritten, so recycled rows are never reused. Each row starts
        // from the layout defaults, which is why the background only needs setting in the
        // highlight case.
        v = activity.getLayoutInflater().inflate(R.layout.clv_khandan1, vg, false);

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

        // A new listener object is made for each row drawn and is given this adapter, the position
        // i and the constant 1.
        lb.setOnClickListener(new ListItemClickListener(this, i, 1));

        // Turning lba 180 degrees swaps its left and right on screen, so the gravity chosen below
        // ends up on the opposite side.
        lba.setRotation(180);
        // The font is loaded from assets on every getView call and is applied only to tvread.
        Typeface font3 = Typeface.createFromAsset(activity.getAssets(), "Fonts/h2.ttf");
        tvread.setTypeface(font3);

        // String.valueOf shows a null entry as the text "null" instead of throwing, but the equals
        // checks below need non-null entries.
        tvid.setText(String.valueOf(activity.ids[i]));
        tvplus.setText("شماره کاربری : " + String.valueOf(activity.states[i]));
        tvadad.setText(String.valueOf(activity.subjects[i]));
        tvversion.setText(String.valueOf(activity.names[i]));
        tvterafi.setText(String.valueOf(activity.dates[i]));
        tvtarikh.setText(String.valueOf(activity.counts[i]));
        tvindex_in.setText("⬇" + String.valueOf(activity.pmTotals[i]));
        tvindex_up.setText("⬆" + String.valueOf(activity.pmCounts[i]));
        tvindex_in.setText(String.valueOf(i+1));
        tvpsn1.setText(String.valueOf(activity.avatars[i]));
        tvpsn2.setText(String.valueOf(activity.flags[i]));

        // tvread is shrunk to zero size by default and gets wrap-content size only when titles[i]
        // is exactly "0". The count it then shows comes from unreadPms[i].
        tvread.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        if ((activity.titles[i].equals("0"))) {
            tvread.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tvread.setText(String.valueOf( activity.unreadPms[i]));
        }

        // Own entries are highlighted and aligned to the other side
        if (activity.states[i].equals(String.valueOf(activity.inputField2.getText()))) {
            // This matches only when states[i] equals the field's current text exactly, for
            // example "1024" against "1024".
            lb.setBackgroundColor(Color.parseColor("#E0CFE3"));
            lba.setGravity(Gravity.LEFT);
        } else {
            lba.setGravity(Gravity.RIGHT);
        }

        // Only the exact strings "1" to "60" match, so "01", " 7" or "61" fall through to the else
        // branch. A value of "60" is compared sixty times before it matches.
        if ((activity.types[i].equals("1"))) img.setImageResource(R.drawable.stk01);
        else if ((activity.types[i].equals("2"))) img.setImageResource(R.drawable.stk02);
        else if ((activity.types[i].equals("3"))) img.setImageResource(R.drawable.stk03);
        else if ((activity.types[i].equals("4"))) img.setImageResource(R.drawable.stk04);
        else if ((activity.types[i].equals("5"))) img.setImageResource(R.drawable.stk05);
        else if ((activity.types[i].equals("6"))) img.setImageResource(R.drawable.stk06);
        else if ((activity.types[i].equals("7"))) img.setImageResource(R.drawable.stk07);
        else if ((activity.types[i].equals("8"))) img.setImageResource(R.drawable.stk08);
        else if ((activity.types[i].equals("9"))) img.setImageResource(R.drawable.stk09);
        else if ((activity.types[i].equals("10"))) img.setImageResource(R.drawable.stk10);
        else if ((activity.types[i].equals("11"))) img.setImageResource(R.drawable.stk11);
        else if ((activity.types[i].equals("12"))) img.setImageResource(R.drawable.stk12);
        else if ((activity.types[i].equals("13"))) img.setImageResource(R.drawable.stk13);
        else if ((activity.types[i].equals("14"))) img.setImageResource(R.drawable.stk14);
        else if ((activity.types[i].equals("15"))) img.setImageResource(R.drawable.stk15);
        else if ((activity.types[i].equals("16"))) img.setImageResource(R.drawable.stk16);
        else if ((activity.types[i].equals("17"))) img.setImageResource(R.drawable.stk17);
        else if ((activity.types[i].equals("18"))) img.setImageResource(R.drawable.stk18);
        else if ((activity.types[i].equals("19"))) img.setImageResource(R.drawable.stk19);
        else if ((activity.types[i].equals("20"))) img.setImageResource(R.drawable.stk20);
        else if ((activity.types[i].equals("21"))) img.setImageResource(R.drawable.stk21);
        else if ((activity.types[i].equals("22"))) img.setImageResource(R.drawable.stk22);
        else if ((activity.types[i].equals("23"))) img.setImageResource(R.drawable.stk23);
        else if ((activity.types[i].equals("24"))) img.setImageResource(R.drawable.stk24);
        else if ((activity.types[i].equals("25"))) img.setImageResource(R.drawable.stk25);
        else if ((activity.types[i].equals("26"))) img.setImageResource(R.drawable.stk26);
        else if ((activity.types[i].equals("27"))) img.setImageResource(R.drawable.stk27);
        else if ((activity.types[i].equals("28"))) img.setImageResource(R.drawable.stk28);
        else if ((activity.types[i].equals("29"))) img.setImageResource(R.drawable.stk29);
        else if ((activity.types[i].equals("30"))) img.setImageResource(R.drawable.stk30);
        else if ((activity.types[i].equals("31"))) img.setImageResource(R.drawable.stk31);
        else if ((activity.types[i].equals("32"))) img.setImageResource(R.drawable.stk32);
        else if ((activity.types[i].equals("33"))) img.setImageResource(R.drawable.stk33);
        else if ((activity.types[i].equals("34"))) img.setImageResource(R.drawable.stk34);
        else if ((activity.types[i].equals("35"))) img.setImageResource(R.drawable.stk35);
        else if ((activity.types[i].equals("36"))) img.setImageResource(R.drawable.stk36);
        else if ((activity.types[i].equals("37"))) img.setImageResource(R.drawable.stk37);
        else if ((activity.types[i].equals("38"))) img.setImageResource(R.drawable.stk38);
        else if ((activity.types[i].equals("39"))) img.setImageResource(R.drawable.stk39);
        else if ((activity.types[i].equals("40"))) img.setImageResource(R.drawable.stk40);
        else if ((activity.types[i].equals("41"))) img.setImageResource(R.drawable.stk41);
        else if ((activity.types[i].equals("42"))) img.setImageResource(R.drawable.stk42);
        else if ((activity.types[i].equals("43"))) img.setImageResource(R.drawable.stk43);
        else if ((activity.types[i].equals("44"))) img.setImageResource(R.drawable.stk44);
        else if ((activity.types[i].equals("45"))) img.setImageResource(R.drawable.stk45);
        else if ((activity.types[i].equals("46"))) img.setImageResource(R.drawable.stk46);
        else if ((activity.types[i].equals("47"))) img.setImageResource(R.drawable.stk47);
        else if ((activity.types[i].equals("48"))) img.setImageResource(R.drawable.stk48);
        else if ((activity.types[i].equals("49"))) img.setImageResource(R.drawable.stk49);
        else if ((activity.types[i].equals("50"))) img.setImageResource(R.drawable.stk50);
        else if ((activity.types[i].equals("51"))) img.setImageResource(R.drawable.stk51);
        else if ((activity.types[i].equals("52"))) img.setImageResource(R.drawable.stk52);
        else if ((activity.types[i].equals("53"))) img.setImageResource(R.drawable.stk53);
        else if ((activity.types[i].equals("54"))) img.setImageResource(R.drawable.stk54);
        else if ((activity.types[i].equals("55"))) img.setImageResource(R.drawable.stk55);
        else if ((activity.types[i].equals("56"))) img.setImageResource(R.drawable.stk56);
        else if ((activity.types[i].equals("57"))) img.setImageResource(R.drawable.stk57);
        else if ((activity.types[i].equals("58"))) img.setImageResource(R.drawable.stk58);
        else if ((activity.types[i].equals("59"))) img.setImageResource(R.drawable.stk59);
        else if ((activity.types[i].equals("60"))) img.setImageResource(R.drawable.stk60);
        else {
            // An unmatched value gets the empty drawable and a zero-size ImageView, but the Glide
            // load below still runs for that row.
            img.setImageResource(R.drawable.empty);
            img.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }


        // The image URL for the rank is in column 7 of TABLE_DARAJE
        try {
            // The whole table is queried again for every row drawn. The cursor is stored in the
            // activity's shared field, so each row closes and replaces the previous row's cursor there.
            if (activity.cursor != null) activity.cursor.close();
            activity.cursor = activity.database.rawQuery("SELECT * FROM TABLE_DARAJE", null);
            // types[i] is parsed as a 0-based cursor position, so "3" moves to the fourth row. A
            // non-numeric value throws NumberFormatException. A position past the end makes
            // moveToPosition return false, and getString then throws. In both cases the empty
            // catch leaves the drawable chosen above.
            activity.cursor.moveToPosition(Integer.valueOf(activity.types[i]));
            // Index 7 is the eighth column of the SELECT * result, so the order of the table's
            // columns decides which value is read.
            String imgOnline = activity.cursor.getString(7);

            // Glide fetches the URL in the background and sets the image on img when it arrives.
            // DiskCacheStrategy.ALL keeps both the original data and the resized result in its
            // disk cache.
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
