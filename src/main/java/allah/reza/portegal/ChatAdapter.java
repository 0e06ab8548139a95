package allah.reza.portegal;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.tapsell.plus.EmptyClickListener;
import ir.tapsell.plus.ChatClickListener2;
import ir.tapsell.plus.ChatTextClickListener;

import java.util.Random;

/**
 * Array adapter for chat rows built from the activity's parallel per-message arrays, all indexed
 * by the same position as messageIdList.
 */
public final class ChatAdapter extends ArrayAdapter {
    public final _02_chat activity;

    public ChatAdapter(_02_chat activity) {
        super(activity, R.layout.clv_chat, activity.messageIdList);
        this.activity = activity;
    }

    @Override
    @SuppressLint({"SetTextI18n", "ResourceType"})
    public final View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();

        // A fresh row is inflated every time, so every colour and size below starts from the
        // layout defaults rather than from a recycled row.
        @SuppressLint("ViewHolder") View rowView = inflater.inflate(R.layout.clv_chat, parent, false);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) TextView tvshld = (TextView) rowView.findViewById(R.id.tvshld);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) TextView gooi = (TextView) rowView.findViewById(R.id.tvgozaresh);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) final TextView tvseke = (TextView) rowView.findViewById(R.id.tvseke);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) TextView tvpay = (TextView) rowView.findViewById(R.id.tvpayam);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) TextView tvnos = (TextView) rowView.findViewById(R.id.tvnos);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) TextView tvz = (TextView) rowView.findViewById(R.id.tvid);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) TextView tvsaat = (TextView) rowView.findViewById(R.id.tvsaat);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) TextView tvmodir = (TextView) rowView.findViewById(R.id.tvmodir);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) TextView tvesm = (TextView) rowView.findViewById(R.id.tvesm);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) TextView goshi = (TextView) rowView.findViewById(R.id.tvgoshi);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) TextView tvsn = (TextView) rowView.findViewById(R.id.tvsn);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) TextView tvandroid = (TextView) rowView.findViewById(R.id.tvandroid);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) TextView tvsim = (TextView) rowView.findViewById(R.id.tvsim);
        @SuppressLint({"CutPasteId", "SetTextI18n"}) TextView tvlink = (TextView) rowView.findViewById(R.id.tvlink);
        TextView bshot = (TextView) rowView.findViewById(R.id.bshot);
        final ImageView im1 = rowView.findViewById(R.id.imgp);
        final ImageView img = rowView.findViewById(R.id.img);
        // The admin layout reference is stored on the activity, so it always points at the most
        // recently built row.
        activity.adminLayout = rowView.findViewById(R.id.lmodir);
        LinearLayout l = rowView.findViewById(R.id.lb);
        LinearLayout llink = rowView.findViewById(R.id.llink);
        final LinearLayout l_mainChat = rowView.findViewById(R.id.lclv);
        // Rows are turned 180 degrees.
        l_mainChat.setRotation(180);
        try {
            activity.getListView();
            // The row at position 0 is collapsed to 1 by 1 px, so the first message is effectively
            // hidden.
            if (position == 0) {
                LinearLayout.LayoutParams argl = new LinearLayout.LayoutParams(1, 1);
                l_mainChat.setLayoutParams(argl);
            }
            // Settings are read from fixed row indices of TABLE_ATAN, shifted by rowOffset except
            // for row 26; a short table throws and leaves the previous textSize and imageSize in
            // place.
            if (activity.cursor != null) activity.cursor.close();
            activity.cursor = activity.database.rawQuery("SELECT * FROM TABLE_ATAN", null);

            activity.cursor.moveToPosition(1 - activity.rowOffset);
            activity.cursor.getString(1);

            activity.cursor.moveToPosition(15 - activity.rowOffset);
            activity.cursor.getString(2);

            activity.cursor.moveToPosition(12 - activity.rowOffset);
            String darajeAtan = activity.cursor.getString(2);

            activity.cursor.moveToPosition(3 - activity.rowOffset);
            activity.textSize = activity.cursor.getInt(1);

            activity.cursor.moveToPosition(26);
            activity.imageSize = activity.cursor.getString(6);
            // The admin and link areas start collapsed at zero height; the admin area is expanded
            // only when the setting read from row 12 equals "sh1t".
            activity.adminLayoutParams = new LinearLayout.LayoutParams(-1, 0);
            activity.adminLayout.setLayoutParams(activity.adminLayoutParams);
            llink.setLayoutParams(activity.adminLayoutParams);
            if (darajeAtan.equals("sh1t")) {
                activity.adminLayoutParams = new LinearLayout.LayoutParams(-1, -1);
            } else {
                activity.adminLayoutParams = new LinearLayout.LayoutParams(-1, 0);
            }
            activity.adminLayout.setLayoutParams(activity.adminLayoutParams);
        } catch (Exception e) {
            Toast.makeText(activity, "chat_155", Toast.LENGTH_LONG).show();
        }

        // The table name picks the send icon, accent colour and id badge; any other name keeps
        // whatever the activity already holds.
        if (activity.tableName.equals("table_payam")) {
            activity.sendButton.setImageResource(R.drawable.send);
            activity.accentColor = "#1A8D00";
            activity.textColor = "#323232";
            tvlink.setTextColor(Color.parseColor("#" + "1A8D00"));
            tvz.setBackgroundResource(R.drawable.z_blue);
        } else if (activity.tableName.equals("table_payam2")) {
            activity.sendButton.setImageResource(R.drawable.send2);
            activity.accentColor = "#00A8AA";
            activity.textColor = "#323232";
            tvlink.setTextColor(Color.parseColor("#" + "00A8AA"));
            tvz.setBackgroundResource(R.drawable.z_red);
        } else if (activity.tableName.equals("table_payam3")) {
            activity.sendButton.setImageResource(R.drawable.send3);
            activity.accentColor = "#0096FF";
            activity.textColor = "#323232";
            tvlink.setTextColor(Color.parseColor("#" + "0096FF"));
            tvz.setBackgroundResource(R.drawable.z_green);
        } else if (activity.tableName.equals("table_payam4")) {
            activity.sendButton.setImageResource(R.drawable.send1);
            activity.accentColor = "#0096FF";
            activity.textColor = "#323232";
            tvlink.setTextColor(Color.parseColor("#" + "0096FF"));
            tvz.setBackgroundResource(R.drawable.z_banafsh);
        }
        try {
            tvpay.setTextSize(activity.textSize);
            tvesm.setTextSize(activity.textSize);
            // With integer division, a textSize of 12 gives 9 for the link and 8 for the smaller
            // labels.
            tvlink.setTextSize(activity.textSize - activity.textSize / 4);
            tvseke.setTextSize(activity.textSize - activity.textSize / 3);
            tvmodir.setTextSize(activity.textSize - activity.textSize / 3);
            tvsaat.setTextSize(activity.textSize - activity.textSize / 3);
            tvz.setTextSize(activity.textSize - activity.textSize / 3);
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "Fonts/f1.ttf");
        } catch (Exception e) {
            Toast.makeText(activity, "chat_16", Toast.LENGTH_LONG).show();
        }
        gooi.setOnClickListener(new ChatReportClickListener(this));
        goshi.setOnClickListener(new ChatTextClickListener(this, goshi, 0));
        tvz.setOnClickListener(new ChatTextClickListener(this, tvz, 1));
        tvsn.setOnClickListener(new ChatTextClickListener(this, tvsn, 2));
        tvlink.setOnClickListener(new ChatTextClickListener(this, tvlink, 3));
        im1.setOnClickListener(new ChatClickListener2(this, position, 1));
        img.setOnClickListener(new EmptyClickListener(1));
        tvesm.setOnClickListener(new ChatClickListener2(this, position, 2));
        tvpay.setOnClickListener(new ChatTextClickListener(this, tvpay, 4));
        bshot.setOnClickListener(new ChatClickListener2(this, position, 0));

        try {
            // The link area expands only when the link is neither null nor empty.
            if (activity.links[position] != null) {
                if (!activity.links[position].equals("")) {
                    LinearLayout.LayoutParams argl0 = new LinearLayout.LayoutParams(-1, -1);
                    llink.setLayoutParams(argl0);
                }
            }
        } catch (Exception e) {
            Toast.makeText(activity, "CLV_1", Toast.LENGTH_LONG).show();
        }
        try {
            tvpay.setText(String.valueOf(activity.messageIdList[position]));
            // Several columns come from getter methods called again for every row rather than from
            // fields.
            tvnos.setText(String.valueOf(activity.getNosTexts(activity)[position]));
            tvsaat.setText(String.valueOf(activity.getTimes(activity)[position]));
            tvz.setText(String.valueOf(activity.userIds[position]));
            tvesm.setText(String.valueOf(activity.names[position]));
            goshi.setText(String.valueOf(activity.getPhones(activity)[position]));
            tvsn.setText(String.valueOf(activity.serials[position]));
            tvsim.setText(String.valueOf(activity.sims[position]));
            tvandroid.setText(String.valueOf(activity.getAndroidVersions(activity)[position]));
            tvlink.setText(String.valueOf(activity.links[position]));
            tvseke.setText(String.valueOf(activity.coins[position]));
        } catch (Exception e) {
            Toast.makeText(activity, "CLV_2", Toast.LENGTH_LONG).show();
        }
        try {
            // A message with a comma shows as italic first part, a line break marker and the
            // second part, both HTML-escaped; with no comma, mochi[1] throws and the plain text
            // set earlier stays.
            String[] mochi = activity.messageIdList[position].split(",");
            String tv1 = "&#32;<i>" + TextUtils.htmlEncode(mochi[0]) + "</i><br><br>↲" + TextUtils.htmlEncode(mochi[1]) + "";
            tv1 = tv1.replace("\n", "<br>");
            //noinspection deprecation
            tvpay.setText(Html.fromHtml(tv1));
        } catch (Exception ignored) {

        }

        try {
            int s = String.valueOf(tvpay.getText()).length();
            // Short plain messages under 10 characters, without the reply marker, are enlarged to
            // 30 sp.
            if (s < 10) {
                if (!String.valueOf(tvpay.getText()).contains("↲")) {
                    tvpay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                }
            }
        } catch (Exception e) {
            Toast.makeText(activity, "CLV_4", Toast.LENGTH_LONG).show();
        }
        try {
            LinearLayout.LayoutParams argl;
            // Images are square at one seventh of screen width when the setting is "small",
            // otherwise one fifth; a width of 1080 gives 154 or 216 px.
            if (activity.imageSize.equals("small")) {
                argl = new LinearLayout.LayoutParams(activity.screenWidth / 7, activity.screenWidth / 7);
            } else {
                argl = new LinearLayout.LayoutParams(activity.screenWidth / 5, activity.screenWidth / 5);
            }
            img.setLayoutParams(argl);
            im1.setLayoutParams(argl);
        } catch (Exception e) {
            Toast.makeText(activity, "CLV_5", Toast.LENGTH_LONG).show();
        }
        try {
            // The rank indexes a TABLE_DARAJE row whose second column names it; if that fails the
            // label shows only the number in parentheses.
            int i = Integer.valueOf(String.valueOf(activity.ranks[position]));
            if (activity.cursor != null) activity.cursor.close();
            activity.cursor = activity.database.rawQuery("SELECT * FROM TABLE_DARAJE", null);
            activity.cursor.moveToPosition(i);
            String tv = activity.cursor.getString(1);
            String ty = tv + " (" + String.valueOf(i) + ")";
            tvmodir.setText(ty);
        } catch (Exception ignored) {
            String r = "" + " (" + activity.ranks[position] + ")";
            tvmodir.setText(r);
        }

        try {
            if (activity.coins[position] != null) {
                // A coin value of "1" marks the user and hides the shot button for this row.
                if (activity.coins[position].equals("1")) {
                    tvshld.setTextColor(Color.parseColor("#000000"));
                    tvshld.setText("(ضد شوت)");
                    bshot.setVisibility(View.INVISIBLE);
                }
            }
            if (activity.userIds[position] != null) {
                if (activity.userIds[position].equals("1")) {
                    gooi.setText("(پادشاه)");
                } else if (activity.userIds[position].equals("60")) {
                    gooi.setText("(ملکه\u200c)");
                }
            }
            // The phone field is collapsed for every viewer who is not the admin.
            if (activity.currentUserId != null) {
                if (!activity.currentUserId.equals(activity.adminId)) {
                    goshi.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                }
            }
        } catch (Exception e) {
            Toast.makeText(activity,"CLV_14 - no2 : " + activity.coins[position],Toast.LENGTH_LONG).show();
        }
        // Sims values "5" and "3" give fixed blue or green rows with white text; a firstColors
        // value of "aaaaaa" gives a white gradient with black text; other values are read as
        // parsed colours for the gradient and text.
        if (activity.sims[position] != null) {
            if (activity.sims[position].equals("5")) {
                try {
                    l.setBackgroundResource(R.drawable.z_blue);
                    activity.textColor = "#ffffff";
                    activity.accentColor = "#ffffff";
                    tvseke.setTextColor(Color.parseColor("#" + "ffffff"));
                    bshot.setBackgroundResource(R.drawable.z_black);
                } catch (Exception e) {
                    Toast.makeText(activity, "CLV_71", Toast.LENGTH_LONG).show();
                }
            } else if (activity.sims[position].equals("3")) {
                try {
                    l.setBackgroundResource(R.drawable.z_green);
                    activity.textColor = "#ffffff";
                    activity.accentColor = "#ffffff";
                    tvseke.setTextColor(Color.parseColor("#" + "ffffff"));
                    bshot.setBackgroundResource(R.drawable.z_black);
                } catch (Exception e) {
                    Toast.makeText(activity, "CLV_72", Toast.LENGTH_LONG).show();
                }
            } else if (activity.firstColors[position].equals("aaaaaa")) {
                activity.rankIndex = Integer.valueOf(activity.rankIds[position]);
                int[] arrayOfNumColors = new int[]{0, 0};
                try {
                    if (activity.cursor != null) activity.cursor.close();
                    activity.cursor = activity.database.rawQuery("SELECT * FROM TABLE_DARAJE", null);
                    activity.cursor.moveToPosition(activity.rankIndex);
                    arrayOfNumColors[0] = (Color.parseColor("#FFFFFF"));
                    arrayOfNumColors[1] = (Color.parseColor("#FFFFFF"));
                    // This colour is overwritten two lines below by black.
                    tvseke.setTextColor(Color.parseColor("#" + activity.cursor.getString(4)));
                    activity.textColor = "#000000";
                    activity.accentColor = "#000000";
                    tvseke.setTextColor(Color.parseColor("#" + "000000"));
                    bshot.setBackgroundResource(R.drawable.z_black);
                } catch (Exception e) {
                    Toast.makeText(activity.getApplicationContext(), "CLV_74", Toast.LENGTH_LONG).show();
                }
                try {
                    final GradientDrawable localObject = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, arrayOfNumColors);
                    localObject.setStroke(-65536, -65536);
                    localObject.setCornerRadius(20.0F);
                    l.setBackgroundDrawable(localObject);
                } catch (Exception e) {
                    Toast.makeText(activity, "CLV_75", Toast.LENGTH_LONG).show();
                }

            } else {
                activity.rankIndex = Integer.valueOf(activity.rankIds[position]);
                int[] arrayOfNumColors = new int[]{0, 0};
                try {
                    if (activity.cursor != null) activity.cursor.close();
                    activity.cursor = activity.database.rawQuery("SELECT * FROM TABLE_DARAJE", null);
                    activity.cursor.moveToPosition(activity.rankIndex);
                    arrayOfNumColors[0] = (Color.parseColor(activity.firstColors[position]));
                    arrayOfNumColors[1] = (Color.parseColor(activity.getSecondColors(activity)[position]));
                    // This colour is overwritten just below by the row's text colour.
                    tvseke.setTextColor(Color.parseColor("#" + activity.cursor.getString(4)));
                    // The text and accent colours are stored on the activity, so a row whose
                    // branch sets none inherits them from the previous row built.
                    activity.textColor = activity.getTextColors(activity)[position];
                    activity.accentColor = activity.getTextColors(activity)[position];
                    tvseke.setTextColor(Color.parseColor(activity.getTextColors(activity)[position]));
                    bshot.setBackgroundResource(R.drawable.z_black);
                } catch (Exception ignored) {

                }
                try {
                    final GradientDrawable localObject = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, arrayOfNumColors);
                    localObject.setStroke(-65536, -65536);
                    localObject.setCornerRadius(20.0F);
                    l.setBackgroundDrawable(localObject);
                } catch (Exception e) {
                    Toast.makeText(activity, "CLV_712", Toast.LENGTH_LONG).show();
                }
            }
        }
        // If a stored colour fails to parse, all texts turn white and the bubble gets a random
        // solid colour; that colour is also left in textColor for later rows.
        try {
            tvshld.setTextColor(Color.parseColor(activity.accentColor));
            tvmodir.setTextColor(Color.parseColor(activity.textColor));
            tvesm.setTextColor(Color.parseColor(activity.accentColor));
            tvsaat.setTextColor(Color.parseColor(activity.textColor));
            tvpay.setTextColor(Color.parseColor(activity.textColor));
            gooi.setTextColor(Color.parseColor(activity.accentColor));
            tvlink.setTextColor(Color.parseColor(activity.accentColor));
            tvsn.setTextColor(Color.parseColor(activity.textColor));
            tvandroid.setTextColor(Color.parseColor(activity.textColor));
            goshi.setTextColor(Color.parseColor(activity.textColor));
            tvsim.setTextColor(Color.parseColor(activity.textColor));
            tvnos.setTextColor(Color.parseColor(activity.textColor));
        } catch (Exception ef) {
            activity.accentColor = "#ffffff";
            activity.textColor = "#ffffff";
            tvshld.setTextColor(Color.parseColor(activity.accentColor));
            tvmodir.setTextColor(Color.parseColor(activity.textColor));
            tvesm.setTextColor(Color.parseColor(activity.accentColor));
            tvsaat.setTextColor(Color.parseColor(activity.textColor));
            tvpay.setTextColor(Color.parseColor(activity.textColor));
            gooi.setTextColor(Color.parseColor(activity.accentColor));
            tvlink.setTextColor(Color.parseColor(activity.accentColor));
            tvsn.setTextColor(Color.parseColor(activity.textColor));
            tvandroid.setTextColor(Color.parseColor(activity.textColor));
            goshi.setTextColor(Color.parseColor(activity.textColor));
            tvsim.setTextColor(Color.parseColor(activity.textColor));
            tvnos.setTextColor(Color.parseColor(activity.textColor));
            Random r = new Random();
            // 256 cubed bounds the value to 24 bits, so "%06X" always yields six hex digits, such
            // as 0x00FF10 becoming "#00FF10".
            int i1 = r.nextInt(256 * 256 * 256);
            activity.textColor = String.format("#%06X", i1);
            int[] arrayOfNumColors = new int[]{Color.parseColor(activity.textColor), Color.parseColor(activity.textColor)};
            final GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, arrayOfNumColors);
            gradientDrawable.setStroke(-65536, -65536);
            gradientDrawable.setCornerRadius(20.0F);
            l.setBackgroundDrawable(gradientDrawable);
        }
        try {
            // Profile image indexes are one-based; a bad index is ignored and the image view keeps
            // its layout default.
            Glide.with(activity.getBaseContext()).load(activity.profileImages[Integer.valueOf(activity.getProfileImageIndexes(activity)[position]) - 1]).diskCacheStrategy(DiskCacheStrategy.ALL).into(im1);
        } catch (Exception ignored) {
        }
        try {
            // Image indexes are one-based; 0 or a value outside imageNames shows the empty
            // drawable, and a non-numeric value shows the fallback drawable.
            int n = Integer.parseInt(activity.getImageIndexes(activity)[position]) - 1;
            if (n >= 0 && n < activity.imageNames.length) {
                Glide.with(img).load(activity.images[n]).diskCacheStrategy(DiskCacheStrategy.ALL).into(img);

            } else {
                img.setImageResource(R.drawable.empty);
            }
        } catch (Exception e) {
            img.setImageResource(R.drawable.almas);
        }
        return rowView;
    }
}
