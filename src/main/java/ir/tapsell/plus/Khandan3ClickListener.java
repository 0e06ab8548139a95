package ir.tapsell.plus;

import allah.reza.portegal._05_khandan3;

import android.view.View;
import android.widget.Toast;

/**
 * Buttons of _05_khandan3, as ClickHandler3 and ClickActionListener do for the other two khandan
 * screens: 0 toggles the sort order, 1 loads the next page, 2 the previous page (stopping at the
 * first).
 */
public final class Khandan3ClickListener implements View.OnClickListener {
    public final int action;
    public final _05_khandan3 activity;

    public Khandan3ClickListener(_05_khandan3 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        _05_khandan3 activity = this.activity;
        switch (this.action) {
            case 0:
                // Toggles between "desc" and "asc", rotating the up view 180 degrees for "asc".
                if (activity.sortOrder.equals("desc")) {
                    activity.up.setRotation(180.0f);
                    activity.sortOrder = "asc";
                    Toast.makeText(activity, "\u0627\u0632 \u0627\u0648\u0644 \u0628\u0647 \u0622\u062e\u0631", Toast.LENGTH_LONG).show();
                    return;
                }
                activity.up.setRotation(0.0f);
                activity.sortOrder = "desc";
                Toast.makeText(activity, "\u0627\u0632 \u0622\u062e\u0631 \u0628\u0647 \u0627\u0648\u0644", Toast.LENGTH_LONG).show();
                return;
            case 1:
                // pagenum moves in steps of 10; the counter shows pagenum / 10 + 1. Only TABLE_PM2,
                // the table this screen lists, is cleared before the new page is requested.
                activity.pagenum += 10;
                activity.pg.setText(String.valueOf(activity.pagenum / 10 + 1));
                try {
                    activity.database.execSQL("DELETE FROM TABLE_PM2 ");
                    activity.sendRequest();
                    activity.prg1.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Toast.makeText(activity, "inbox-4", Toast.LENGTH_LONG).show();
                }
                return;
            case 2:
                if (activity.pagenum > 0) {
                    activity.pagenum -= 10;
                    activity.pg.setText(String.valueOf(activity.pagenum / 10 + 1));
                    try {
                        activity.database.execSQL("DELETE FROM TABLE_PM2 ");
                        activity.sendRequest();
                        activity.prg1.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Toast.makeText(activity, "inbox-4", Toast.LENGTH_LONG).show();
                    }
                }
                return;
        }
    }
}
