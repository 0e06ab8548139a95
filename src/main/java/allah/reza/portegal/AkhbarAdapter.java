/*
 * Builds each list row from parallel arrays held by the akhbar activity, all indexed by the row
 * position. The row gets fonts loaded from assets, an HTML sentence assembled from five arrays, a
 * one-based row number and a relative-time label. The label comes from akhbar.timeAgo applied to
 * the milliseconds elapsed since the timestamp in menuCodes. Because the base ArrayAdapter is
 * given columnValues, that array's length sets the row count, and every other array read here must
 * be at least as long.
 */
package allah.reza.portegal;

import android.graphics.Typeface;
import android.net.ParseException;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tapsell.plus.ListItemClickListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AkhbarAdapter extends ArrayAdapter {
    public final akhbar akhbar;

    public AkhbarAdapter(akhbar akhbar) {
        // ArrayAdapter takes its item count from columnValues, so position i is always below
        // columnValues.length.
        super(akhbar, R.layout.clv_akhbar, akhbar.columnValues);
        this.akhbar = akhbar;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call rather than reusing the passed-in view, so no text
        // from an earlier row can carry over.
        View row = this.akhbar.getLayoutInflater().inflate(R.layout.clv_akhbar, viewGroup, false);
        TextView timeView = (TextView) row.findViewById(R.id.bpmk);
        TextView ownerView = (TextView) row.findViewById(R.id.tvmalek);
        TextView messageView = (TextView) row.findViewById(R.id.tv_latife);
        TextView codeView = (TextView) row.findViewById(R.id.tv_num);
        TextView indexView = (TextView) row.findViewById(R.id.tvid);
        LinearLayout layout = (LinearLayout) row.findViewById(R.id.l5);
        // Typefaces are created from the asset files on each getView call; codeView and indexView
        // share one instance.
        messageView.setTypeface(Typeface.createFromAsset(this.akhbar.getAssets(), "Fonts/h2.ttf"));
        Typeface numberFont = Typeface.createFromAsset(this.akhbar.getAssets(), "Fonts/f5.ttf");
        codeView.setTypeface(numberFont);
        indexView.setTypeface(numberFont);
        // The listener receives this adapter, the position i and the mode value 10, which is how a
        // tap on the time label is tied to this row.
        timeView.setOnClickListener(new ListItemClickListener(this, i, 10));
        // The owner label is set only when columnNames[i] reads exactly "1"; otherwise it keeps
        // the layout's default text.
        if (String.valueOf(this.akhbar.columnNames[i]).equals("1")) {
            ownerView.setText("(\u0645\u0627\u0644\u06a9\u200c\u0686\u062a)");
        }
        // Html.fromHtml renders the font and italic tags, so values from columnTypes, columnValues
        // and menuTitles appear in red inside the fixed sentence.
        messageView.setText(Html.fromHtml("\u06a9\u0627\u0631\u0628\u0631\u06cc \u0628\u0647 \u0646\u0627\u0645 \u00ab<font color=\"#C80000\">" + this.akhbar.columnTypes[i]
                + "</font>\u00bb \u0628\u0627 \u06a9\u062f\u06a9\u0627\u0631\u0628\u0631\u06cc \u00ab<font color=\"#C80000\">" + this.akhbar.columnValues[i]
                + "</font>\u00bb \u062f\u0631 \u062a\u0627\u0631\u06cc\u062e " + this.akhbar.menuLinks[i]
                + " \u0648 \u0633\u0627\u0639\u062a " + this.akhbar.menuHints[i]
                + " \u0628\u0627 <font color=\"#C80000\">\u06af\u0631\u062f\u0648\u0646\u0647 \u0634\u0627\u0646\u0633 </font>\u062a\u0648\u0627\u0646\u0633\u062a \u00ab<i><font color=\"#C80000\">"
                + this.akhbar.menuTitles[i]
                + "</font></i>\u00bb \u0645\u0642\u0627\u0645 \u0628\u062f\u0633\u062a \u0628\u06cc\u0627\u0648\u0631\u062f!"));
        codeView.setText("\u06a9\u062f \u06a9\u0627\u0631\u0628\u0631\u06cc : ".concat(String.valueOf(this.akhbar.columnNames[i])));
        // Adding one makes the first row show 1 instead of 0.
        indexView.setText(String.valueOf(i + 1));
        // The pattern expects 24-hour year-month-day hours:minutes:seconds text, and the elapsed
        // time is in milliseconds; a timestamp 90 seconds old passes 90000 to timeAgo.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            timeView.setText(akhbar.timeAgo(this.akhbar, new Date().getTime() - dateFormat.parse(String.valueOf(this.akhbar.menuCodes[i])).getTime()));
        } catch (ParseException | java.text.ParseException e) {
            timeView.setText("\u062e\u06cc\u0644\u06cc \u0648\u0642\u062a \u067e\u06cc\u0634...");
        }
        return row;
    }
}
