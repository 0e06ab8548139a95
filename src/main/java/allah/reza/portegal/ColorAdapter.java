/*
 * Builds each row of a list from several arrays held on the _11_coloran activity, all read at the
 * same position. getView inflates a fresh clv_color row and fills its text views from items,
 * items2 and the position. It wires the bpmk view to ListItemClickListener, then styles the row in
 * two layers: first an optional gradient and text colour from items11, items12 and items13, then a
 * fixed background and text colour picked by the code in getRang's array at that position. When
 * that code matches, the second layer overwrites the first on the row container and on three of
 * the four text views. mColor is the only state written during binding, and all rows share it.
 */
package allah.reza.portegal;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tapsell.plus.ListItemClickListener;

/**
 * Row adapter for the _11_coloran list. Each row is one entry of activity.items1, and the
 * parallel arrays items, items2, items11, items12, items13 and the array
 * from getRang are all indexed by the same position, so every one of them must be at least
 * as long as items1 or getView throws ArrayIndexOutOfBoundsException.
 */
public final class ColorAdapter extends ArrayAdapter {

    /**
     * Supplies the inflater and every per-row array. getView reads the arrays through this field
     * on each call, so changes the activity makes to their elements show up the next time rows are
     * bound. Assigning a new array to items1 does not change the row count, because ArrayAdapter
     * keeps a list view over the array it was given at construction.
     */
    public final _11_coloran activity;

    /**
     * The backing list is activity.items1, so the row count comes from that array alone; the
     * other per-row arrays are read by index and never checked against it.
     */
    public ColorAdapter(_11_coloran activity) {
        // ArrayAdapter wraps items1 as a fixed-size list, so getCount is items1.length. For
        // example, with three entries only positions 0 to 2 are bound, and every other array needs
        // only indices 0 to 2. The clv_color id given here matters only to the base class's own
        // view creation, which getView below does not call.
        super(activity, R.layout.clv_color, activity.items1);
        this.activity = activity;
    }

    /**
     * Builds a brand-new row on every call, since convertView is not used, so no styling from a
     * previously shown row can carry over. It returns as soon as a theme code matches, or at the
     * very end if none does.
     */
    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        // A local copy of the field; every array read below goes through it, so the whole call
        // works against one activity.
        _11_coloran activity = this.activity;
        // With attachToRoot false, the row gets layout params from parent but is not added to it;
        // the list adds the returned row itself. Passing true would attach it here and make
        // inflate return the parent instead of the row.
        View v = activity.getLayoutInflater().inflate(R.layout.clv_color, parent, false);

        // The local names differ from the ids: tvname is tvmalek, tvtexture is bpmk, tvlength is
        // tv_latife, tvrekab is tv_num and tvcolor is tvid. All later code uses only the local
        // names.
        TextView tvname = v.findViewById(R.id.tvmalek);
        TextView tvtexture = v.findViewById(R.id.bpmk);
        TextView tvlength = v.findViewById(R.id.tv_latife);
        TextView tvrekab= v.findViewById(R.id.tv_num);
        TextView tvcolor = v.findViewById(R.id.tvid);
        // lin is the l5 container whose background can be set twice: once by the gradient block
        // and once by a matching theme code. The later call wins.
        LinearLayout lin=v.findViewById(R.id.l5);

        // The position and the constant 3 are handed to ListItemClickListener; HiddenAdapter passes
        // 4 with the same layout, so that number is what tells the two lists apart when the button
        // is clicked.
        tvtexture.setOnClickListener(new ListItemClickListener(this, i, 3));

        // Compares the text form of the items entry, so the label is set only when that text is
        // exactly "1"; "01" or " 1" does not match. Otherwise tvname keeps whatever text the
        // clv_color layout gives it, because nothing else in getView sets its text.
        if (String.valueOf(activity.items[i]).equals("1")){
            tvname.setText("(مالک‌چت)");
        }
        // Unlike tvname's text, tv_latife is always overwritten, from items2, whatever the owner
        // check found.
        tvlength.setText(String.valueOf(activity.items2[i]));
        // The user code label uses the same items value that the check above compares with
        // "1".
        tvrekab.setText("کد کاربری : " + activity.items[i]);
        // Row numbers are one-based for display: position 0 shows "1" and position 9 shows "10".
        // This is the only text not taken from the activity's arrays.
        tvcolor.setText(String.valueOf(i+1));
        // Set on every row so the bpmk view always starts from z_white. Nothing later in getView
        // changes it, so neither the gradient nor a theme reaches this view.
        tvtexture.setBackgroundResource(R.drawable.z_white);
        // White is tvname's default, and only the items13 path inside the try changes it. No theme
        // branch below touches tvname, so on a themed row it stays white or the items13 colour
        // while the other three text views switch to black or white.
        tvname.setTextColor(Color.parseColor("#ffffff"));

        // Any failure in this block, whether a colour string Color.parseColor rejects or a null
        // entry, is swallowed. The row then keeps the defaults set above, and a bad end or
        // text colour can leave the first gradient stop already set while the rest is skipped.
        try {
            // Both gradient stops start at 0, which is fully transparent, so a row whose
            // items11 entry is the "aaaaaa" marker still gets a transparent gradient with the
            // stroke and corners below.
            int[]AC= new int[]{0,0};
            // equals is called on the items11 entry itself, so a null entry throws
            // NullPointerException. The catch swallows it before any drawable is built, and lin
            // keeps its layout background.
            if (!activity.items11[i].equals("aaaaaa")){
                // Color.parseColor accepts "#RRGGBB" and "#AARRGGBB" plus a small set of colour
                // names, and throws IllegalArgumentException on anything else. For example,
                // items11 "#ff0000" with items12 "#00ff00" gives red at the left edge fading to
                // green at the right.
                AC[0] = Color.parseColor(activity.items11[i]);
                // items12 supplies the right-hand stop. It, like items13, is read only when
                // items11 is not the marker, so a marker row may hold any value there, even null.
                AC[1] = Color.parseColor(activity.items12[i]);
                // Writes the shared field, so after a pass over the list it holds the items13
                // entry of the last non-marker row bound, not of any particular visible row.
                // getView reads it back only within this block.
                mColor = activity.items13[i];
                // All four text views parse the same string. If it is invalid the first parse
                // throws, so none of them changes colour: tvname stays white and the others keep
                // their layout colours.
                tvlength.setTextColor(Color.parseColor(mColor));
                tvcolor.setTextColor(Color.parseColor(mColor));
                tvrekab.setTextColor(Color.parseColor(mColor));
                tvname.setTextColor(Color.parseColor(mColor));
            }
            // A left-to-right gradient from the items11 colour to the items12 colour.
            GradientDrawable R2=new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,AC);
            R2.setStroke(-0x10000,-0x10000);
            // The radius is in pixels, not dp, so the same rounding looks smaller on denser
            // screens.
            R2.setCornerRadius(20);
            // Reached only when every parse above succeeded or was skipped by the marker.
            // setBackgroundDrawable is the older name for setBackground. Any matching theme code
            // below calls setBackgroundResource on lin and replaces this gradient, so the gradient
            // stays visible only on rows whose code matches no branch.
            lin.setBackgroundDrawable(R2);
        }
        catch (Exception e2) {

        }

        // Each theme code picks a row background and a matching text colour
        if (_11_coloran.getRang(activity)[i].equals("1")) {
            // The theme chain runs outside the try, so a failure here reaches the caller. getRang
            // must return a non-null array with a non-null entry at i, or getView throws. Each
            // test calls getRang again: a row whose code is "100" makes 19 calls for codes 1 to
            // 19, two for the "20" test and 80 more, 101 in all.
            lin.setBackgroundResource(R.drawable.y_01_sadegh);
            // Every text colour in the chain is parsed from the fixed strings "#ffffff" or
            // "#000000", so these calls cannot throw. Only the getRang lookups and the equals
            // calls can fail.
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            // Returning here ends binding for the row. Each code is tested with exact equals, so
            // "1" never matches "10" or "11", and branch order affects only how many tests run,
            // not which branch wins.
            return v;
        }
        // Matching is on the exact text, so a code such as " 2" or "2.0" matches no branch and the
        // row is left as described at the final return.
        if (_11_coloran.getRang(activity)[i].equals("2")) {
            lin.setBackgroundResource(R.drawable.y_02_ali);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("3")) {
            lin.setBackgroundResource(R.drawable.y_03_hataf);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("4")) {
            // z_banafsh is shared by codes 4, 9, 12 and 95. Codes 4 and 12 pair it with white
            // text, while 9 and 95 use black, so one background carries either text colour
            // depending on the code.
            lin.setBackgroundResource(R.drawable.z_banafsh);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("5")) {
            lin.setBackgroundResource(R.drawable.y_05_bano);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("6")) {
            lin.setBackgroundResource(R.drawable.y_06_parimah);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("7")) {
            // Trace for code "7": the tests for 1 to 6 fail and this one matches. lin's gradient
            // is replaced by y_07_masih, and tv_latife, tvid and tv_num turn white. tvname keeps
            // white or its items13 colour, and the row returns without testing codes 8 and up.
            lin.setBackgroundResource(R.drawable.y_07_masih);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("8")) {
            lin.setBackgroundResource(R.drawable.y_08_ame);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("9")) {
            // Code 9 reuses z_banafsh rather than a numbered drawable of its own, with black text.
            lin.setBackgroundResource(R.drawable.z_banafsh);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("10")) {
            lin.setBackgroundResource(R.drawable.y_10_aysel);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("11")) {
            lin.setBackgroundResource(R.drawable.y_11_melika);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("12")) {
            // Code 12 pairs z_banafsh with white text exactly as code 4 does, so rows with either
            // code look the same.
            lin.setBackgroundResource(R.drawable.z_banafsh);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("13")) {
            lin.setBackgroundResource(R.drawable.y_13_reza);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("14")) {
            lin.setBackgroundResource(R.drawable.y_14_bita);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("15")) {
            lin.setBackgroundResource(R.drawable.y_15_arosak);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("16")) {
            lin.setBackgroundResource(R.drawable.y_16_mehrad);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("17")) {
            lin.setBackgroundResource(R.drawable.y_17_ashkan);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("18")) {
            // Codes 18, 23, 24 and 25 use the plain z_blue, z_yellow, z_gray and z_green drawables
            // instead of a numbered y_ one.
            lin.setBackgroundResource(R.drawable.z_blue);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("19")) {
            lin.setBackgroundResource(R.drawable.y_19_sanam);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        // The single | does not short-circuit, so both comparisons run even when the first is
        // true, and getRang is fetched twice. Either "20" or "1819" selects y_20_ali2, which makes
        // 1819 the only accepted code outside 1 to 100.
        if (_11_coloran.getRang(activity)[i].equals("20") | _11_coloran.getRang(activity)[i].equals("1819")) {
            lin.setBackgroundResource(R.drawable.y_20_ali2);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("21")) {
            lin.setBackgroundResource(R.drawable.y_21_zekaria);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("22")) {
            lin.setBackgroundResource(R.drawable.y_22_helma);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("23")) {
            lin.setBackgroundResource(R.drawable.z_yellow);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("24")) {
            lin.setBackgroundResource(R.drawable.z_gray);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("25")) {
            lin.setBackgroundResource(R.drawable.z_green);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("26")) {
            // From code 26 on, each branch's drawable is named y_ followed by the code, except for
            // code 95.
            lin.setBackgroundResource(R.drawable.y_26);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("27")) {
            lin.setBackgroundResource(R.drawable.y_27);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("28")) {
            lin.setBackgroundResource(R.drawable.y_28);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("29")) {
            lin.setBackgroundResource(R.drawable.y_29);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("30")) {
            lin.setBackgroundResource(R.drawable.y_30);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("31")) {
            lin.setBackgroundResource(R.drawable.y_31);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("32")) {
            lin.setBackgroundResource(R.drawable.y_32);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("33")) {
            lin.setBackgroundResource(R.drawable.y_33);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("34")) {
            lin.setBackgroundResource(R.drawable.y_34);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("35")) {
            lin.setBackgroundResource(R.drawable.y_35);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("36")) {
            lin.setBackgroundResource(R.drawable.y_36);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("37")) {
            lin.setBackgroundResource(R.drawable.y_37);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("38")) {
            lin.setBackgroundResource(R.drawable.y_38);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("39")) {
            lin.setBackgroundResource(R.drawable.y_39);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("40")) {
            lin.setBackgroundResource(R.drawable.y_40);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("41")) {
            lin.setBackgroundResource(R.drawable.y_41);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("42")) {
            lin.setBackgroundResource(R.drawable.y_42);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("43")) {
            lin.setBackgroundResource(R.drawable.y_43);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("44")) {
            lin.setBackgroundResource(R.drawable.y_44);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("45")) {
            lin.setBackgroundResource(R.drawable.y_45);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("46")) {
            lin.setBackgroundResource(R.drawable.y_46);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("47")) {
            lin.setBackgroundResource(R.drawable.y_47);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("48")) {
            lin.setBackgroundResource(R.drawable.y_48);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("49")) {
            lin.setBackgroundResource(R.drawable.y_49);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("50")) {
            lin.setBackgroundResource(R.drawable.y_50);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("51")) {
            lin.setBackgroundResource(R.drawable.y_51);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("52")) {
            lin.setBackgroundResource(R.drawable.y_52);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("53")) {
            lin.setBackgroundResource(R.drawable.y_53);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("54")) {
            lin.setBackgroundResource(R.drawable.y_54);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("55")) {
            // Code 55 is the only code from 51 to 100 that gives white text; all the others there
            // give black.
            lin.setBackgroundResource(R.drawable.y_55);
            tvlength.setTextColor(Color.parseColor("#ffffff"));
            tvcolor.setTextColor(Color.parseColor("#ffffff"));
            tvrekab.setTextColor(Color.parseColor("#ffffff"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("56")) {
            lin.setBackgroundResource(R.drawable.y_56);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("57")) {
            lin.setBackgroundResource(R.drawable.y_57);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("58")) {
            lin.setBackgroundResource(R.drawable.y_58);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("59")) {
            lin.setBackgroundResource(R.drawable.y_59);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("60")) {
            lin.setBackgroundResource(R.drawable.y_60);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("61")) {
            lin.setBackgroundResource(R.drawable.y_61);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("62")) {
            lin.setBackgroundResource(R.drawable.y_62);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("63")) {
            lin.setBackgroundResource(R.drawable.y_63);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("64")) {
            lin.setBackgroundResource(R.drawable.y_64);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("65")) {
            lin.setBackgroundResource(R.drawable.y_65);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("66")) {
            lin.setBackgroundResource(R.drawable.y_66);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("67")) {
            lin.setBackgroundResource(R.drawable.y_67);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("68")) {
            lin.setBackgroundResource(R.drawable.y_68);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("69")) {
            lin.setBackgroundResource(R.drawable.y_69);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("70")) {
            lin.setBackgroundResource(R.drawable.y_70);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("71")) {
            lin.setBackgroundResource(R.drawable.y_71);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("72")) {
            lin.setBackgroundResource(R.drawable.y_72);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("73")) {
            lin.setBackgroundResource(R.drawable.y_73);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("74")) {
            lin.setBackgroundResource(R.drawable.y_74);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("75")) {
            lin.setBackgroundResource(R.drawable.y_75);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("76")) {
            lin.setBackgroundResource(R.drawable.y_76);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("77")) {
            lin.setBackgroundResource(R.drawable.y_77);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("78")) {
            lin.setBackgroundResource(R.drawable.y_78);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("79")) {
            lin.setBackgroundResource(R.drawable.y_79);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("80")) {
            lin.setBackgroundResource(R.drawable.y_80);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("81")) {
            lin.setBackgroundResource(R.drawable.y_81);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("82")) {
            lin.setBackgroundResource(R.drawable.y_82);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("83")) {
            lin.setBackgroundResource(R.drawable.y_83);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("84")) {
            lin.setBackgroundResource(R.drawable.y_84);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("85")) {
            lin.setBackgroundResource(R.drawable.y_85);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("86")) {
            lin.setBackgroundResource(R.drawable.y_86);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("87")) {
            lin.setBackgroundResource(R.drawable.y_87);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("88")) {
            lin.setBackgroundResource(R.drawable.y_88);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("89")) {
            lin.setBackgroundResource(R.drawable.y_89);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("90")){
            lin.setBackgroundResource(R.drawable.y_90);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("91")){
            lin.setBackgroundResource(R.drawable.y_91);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("92")){
            lin.setBackgroundResource(R.drawable.y_92);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("93")){
            lin.setBackgroundResource(R.drawable.y_93);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("94")){
            lin.setBackgroundResource(R.drawable.y_94);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("95")){
            // Code 95 is the one gap in the y_ numbering from 26 to 100. It uses z_banafsh with
            // black text, the same pairing as code 9.
            lin.setBackgroundResource(R.drawable.z_banafsh);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));

            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("96")){
            lin.setBackgroundResource(R.drawable.y_96);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("97")){
            lin.setBackgroundResource(R.drawable.y_97);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("98")){
            lin.setBackgroundResource(R.drawable.y_98);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("99")){
            lin.setBackgroundResource(R.drawable.y_99);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        if (_11_coloran.getRang(activity)[i].equals("100")){
            // Code 100 is the last test and the costliest to reach, after all the earlier getRang
            // calls counted at code 1.
            lin.setBackgroundResource(R.drawable.y_100);
            tvlength.setTextColor(Color.parseColor("#000000"));
            tvcolor.setTextColor(Color.parseColor("#000000"));
            tvrekab.setTextColor(Color.parseColor("#000000"));
            return v;
        }
        // Reached for any code not listed, such as "0", "101", "07" or an empty string. lin keeps
        // the gradient from the try block, or its layout background if that block failed. The
        // three text views keep the items13 colour or their layout colours, and no exception is
        // raised for an unknown code.
        return v;
    }
    /**
     * Declared after getView but assigned only inside it. All rows share this one public field,
     * which is overwritten by each row that passes the marker check and holds null until the first
     * such row is bound.
     */
    public String mColor;
}
