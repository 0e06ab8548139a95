/*
 * Builds each inbox row from the inbox activity's parallel per-conversation arrays, all indexed by
 * the row position. The adapter's item count comes from inboxSubjects, so every other array read
 * here must be at least that long. Each step sits in its own try block, so a failure only skips
 * that step. Some failures show a toast code and others are silently dropped. The row avatar is
 * first set from a bundled sticker drawable and then may be replaced by an image URL read from the
 * TABLE_DARAJE rows through the activity's database.
 */
package allah.reza.portegal;

import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.tapsell.plus.ListItemClickListener;

/**
 * Raw ArrayAdapter over the subjects array; getView reads everything else from the activity, not
 * from getItem.
 */
public final class InboxAdapter extends ArrayAdapter {
	public final _03_inbox activity;

	public InboxAdapter(_03_inbox inboxActivity) {
		super(inboxActivity, R.layout.clv_inbox, inboxActivity.inboxSubjects);
		this.activity = inboxActivity;
	}

	@Override
	public final View getView(final int i, View view, ViewGroup viewGroup) {
		final _03_inbox inboxActivity = this.activity;
		View inflate = inboxActivity.getLayoutInflater().inflate(R.layout.clv_inbox, viewGroup, false);
		final TextView tvRead = (TextView) inflate.findViewById(R.id.tvread);
		final TextView tvPayam = (TextView) inflate.findViewById(R.id.tvpayam);
		final TextView tvTarikh = (TextView) inflate.findViewById(R.id.tvtarikh);
		final TextView tvSaat = (TextView) inflate.findViewById(R.id.tvsaat);
		final TextView tvVersion = (TextView) inflate.findViewById(R.id.tvversion);
		TextView tvEsm = (TextView) inflate.findViewById(R.id.tvesm);
		final ImageView img = (ImageView) inflate.findViewById(R.id.img);
		TextView tvIndexIn = (TextView) inflate.findViewById(R.id.tvindex_in);
		TextView tvIndexUp = (TextView) inflate.findViewById(R.id.tvindex_up);
		TextView ivdel = (TextView) inflate.findViewById(R.id.ivdel);
		TextView tvDrj = (TextView) inflate.findViewById(R.id.tvdrj);
		try {
			// If the font asset cannot be loaded, the unread label keeps its default typeface and
			// the "inbox_10" toast is shown.
			tvRead.setTypeface(Typeface.createFromAsset(inboxActivity.getAssets(), "Fonts/h2.ttf"));
		} catch (Exception unused) {
			Toast.makeText(inboxActivity, "inbox_10", Toast.LENGTH_LONG).show();
		}
        // The delete and version labels get listeners that capture this row's position, so their
        // handlers act on the row that was tapped.
        final DeleteConfirmClickListener onClickListener = new DeleteConfirmClickListener(this, i);
		ivdel.setOnClickListener(onClickListener);
		tvVersion.setOnClickListener(new ListItemClickListener(this, i, 0));
		// These setText calls run in order, so an out-of-range or null array stops the rest of the
		// block and shows "inbox_12". Labels after the failing one keep their layout text.
		try {
			tvPayam.setText(String.valueOf(inboxActivity.inboxSubjects[i]));
			tvVersion.setText("کد : ".concat(String.valueOf(inboxActivity.inboxAvatars[i])));
			tvSaat.setText(String.valueOf(_03_inbox.getInboxCounts(inboxActivity)[i]));
			tvTarikh.setText(String.valueOf(_03_inbox.getInboxDates(inboxActivity)[i]));
			tvEsm.setText(String.valueOf(_03_inbox.getInboxNames(inboxActivity)[i]));
			tvIndexIn.setText("⬇".concat(String.valueOf(_03_inbox.getInboxPmTotals(inboxActivity)[i])));
			tvIndexUp.setText("⬆".concat(String.valueOf(_03_inbox.getInboxPmCounts(inboxActivity)[i])));
			// The ids array is shown after a Persian "rank :" prefix.
			tvDrj.setText(String.valueOf("مقام : " + _03_inbox.getInboxIds(inboxActivity)[i]));
		} catch (Exception unused2) {
			Toast.makeText(inboxActivity, "inbox_12", Toast.LENGTH_LONG).show();
		}
		// A subject containing a comma is reformatted: the text before the first comma in italics,
		// two line breaks, an arrow, then the second part in bold. For example, "hi,there" gives
		// italic "hi" and bold "there". With no comma, split[1] throws and the plain text set
		// above stays.
		try {
			String[] split = inboxActivity.inboxSubjects[i].split(",");
			tvPayam.setText(Html.fromHtml("&#32;<i>" + split[0] + "</i><br><br>↲<b>" + split[1] + "</b>"));
		} catch (Exception unused3) {
		}
		try {
			// Shortens the subject to its first 30 characters plus "...". This overwrites the HTML
			// version set just above. A 45-character subject shows characters 0 to 29 followed by
			// "...". A subject shorter than 30 characters makes substring throw, and the earlier
			// text is kept.
			tvPayam.setText(String.valueOf(inboxActivity.inboxSubjects[i]).substring(0, 30) + "...");
		} catch (Exception unused4) {
		}
		try {
			// The unread label is collapsed to 0x0 by default. It is given wrap_content size (-2)
			// only when the title flag below is "0".
			tvRead.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
			if (inboxActivity.imageSize.equals("small")) {
				// The avatar is a square sized by integer division of the screen width. On a
				// 1080-pixel-wide screen this is 154 pixels when imageSize is "small" and 216
				// pixels otherwise.
				img.setLayoutParams(new LinearLayout.LayoutParams(inboxActivity.screenWidth / 7, inboxActivity.screenWidth / 7));
			} else {
				img.setLayoutParams(new LinearLayout.LayoutParams(inboxActivity.screenWidth / 5, inboxActivity.screenWidth / 5));
			}
			if (_03_inbox.getInboxTitles(inboxActivity)[i].equals("0")) {
				tvRead.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
				// When the label is visible, it shows this row's entry from the unread-message
				// array.
				tvRead.setText(String.valueOf(_03_inbox.getInboxUnreadPms(inboxActivity)[i]));
			}
		} catch (Exception unused5) {
			Toast.makeText(inboxActivity, "inbox_13", Toast.LENGTH_LONG).show();
		}
		try {
			// Type strings "1" through "60" each pick the sticker drawable with the same number.
			// Any other string, such as "0" or "61", shows the empty drawable. The array is
			// re-read for every comparison in the chain.
			if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("1")) {
				img.setImageResource(R.drawable.stk01);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("2")) {
				img.setImageResource(R.drawable.stk02);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("3")) {
				img.setImageResource(R.drawable.stk03);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("4")) {
				img.setImageResource(R.drawable.stk04);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("5")) {
				img.setImageResource(R.drawable.stk05);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("6")) {
				img.setImageResource(R.drawable.stk06);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("7")) {
				img.setImageResource(R.drawable.stk07);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("8")) {
				img.setImageResource(R.drawable.stk08);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("9")) {
				img.setImageResource(R.drawable.stk09);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("10")) {
				img.setImageResource(R.drawable.stk10);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("11")) {
				img.setImageResource(R.drawable.stk11);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("12")) {
				img.setImageResource(R.drawable.stk12);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("13")) {
				img.setImageResource(R.drawable.stk13);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("14")) {
				img.setImageResource(R.drawable.stk14);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("15")) {
				img.setImageResource(R.drawable.stk15);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("16")) {
				img.setImageResource(R.drawable.stk16);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("17")) {
				img.setImageResource(R.drawable.stk17);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("18")) {
				img.setImageResource(R.drawable.stk18);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("19")) {
				img.setImageResource(R.drawable.stk19);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("20")) {
				img.setImageResource(R.drawable.stk20);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("21")) {
				img.setImageResource(R.drawable.stk21);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("22")) {
				img.setImageResource(R.drawable.stk22);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("23")) {
				img.setImageResource(R.drawable.stk23);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("24")) {
				img.setImageResource(R.drawable.stk24);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("25")) {
				img.setImageResource(R.drawable.stk25);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("26")) {
				img.setImageResource(R.drawable.stk26);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("27")) {
				img.setImageResource(R.drawable.stk27);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("28")) {
				img.setImageResource(R.drawable.stk28);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("29")) {
				img.setImageResource(R.drawable.stk29);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("30")) {
				img.setImageResource(R.drawable.stk30);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("31")) {
				img.setImageResource(R.drawable.stk31);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("32")) {
				img.setImageResource(R.drawable.stk32);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("33")) {
				img.setImageResource(R.drawable.stk33);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("34")) {
				img.setImageResource(R.drawable.stk34);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("35")) {
				img.setImageResource(R.drawable.stk35);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("36")) {
				img.setImageResource(R.drawable.stk36);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("37")) {
				img.setImageResource(R.drawable.stk37);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("38")) {
				img.setImageResource(R.drawable.stk38);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("39")) {
				img.setImageResource(R.drawable.stk39);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("40")) {
				img.setImageResource(R.drawable.stk40);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("41")) {
				img.setImageResource(R.drawable.stk41);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("42")) {
				img.setImageResource(R.drawable.stk42);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("43")) {
				img.setImageResource(R.drawable.stk43);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("44")) {
				img.setImageResource(R.drawable.stk44);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("45")) {
				img.setImageResource(R.drawable.stk45);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("46")) {
				img.setImageResource(R.drawable.stk46);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("47")) {
				img.setImageResource(R.drawable.stk47);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("48")) {
				img.setImageResource(R.drawable.stk48);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("49")) {
				img.setImageResource(R.drawable.stk49);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("50")) {
				img.setImageResource(R.drawable.stk50);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("51")) {
				img.setImageResource(R.drawable.stk51);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("52")) {
				img.setImageResource(R.drawable.stk52);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("53")) {
				img.setImageResource(R.drawable.stk53);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("54")) {
				img.setImageResource(R.drawable.stk54);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("55")) {
				img.setImageResource(R.drawable.stk55);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("56")) {
				img.setImageResource(R.drawable.stk56);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("57")) {
				img.setImageResource(R.drawable.stk57);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("58")) {
				img.setImageResource(R.drawable.stk58);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("59")) {
				img.setImageResource(R.drawable.stk59);
			} else if (_03_inbox.getInboxTypes(inboxActivity)[i].equals("60")) {
				img.setImageResource(R.drawable.stk60);
			} else {
				img.setImageResource(R.drawable.empty);
			}
			// A new cursor is opened on every row and stored on the activity, replacing the
			// previous one, which is closed first.
			if (inboxActivity.inboxCursor != null) {
				inboxActivity.inboxCursor.close();
			}
			// Every row in the table is queried each time a row is drawn.
			inboxActivity.inboxCursor = inboxActivity.database.rawQuery("SELECT * FROM TABLE_DARAJE", null);
			// The type string is parsed as a 0-based cursor row, so type "1" moves to the second
			// row. A non-numeric type throws NumberFormatException. A row beyond the table makes
			// moveToPosition return false, so the next getString throws. Either exception is
			// swallowed silently, leaving the sticker drawable in place. Otherwise column 7 is
			// loaded through Glide with full disk caching and replaces the drawable.
			inboxActivity.inboxCursor.moveToPosition(Integer.valueOf(_03_inbox.getInboxTypes(inboxActivity)[i]));
			((RequestBuilder) Glide.with(img).load(inboxActivity.inboxCursor.getString(7)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(img);
		} catch (Exception unused6) {
		}
		// The row is returned even when some of the steps above failed.
		return inflate;
	}
}
