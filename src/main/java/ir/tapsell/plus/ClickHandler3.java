/*
 * Handles clicks for several buttons of one inbox-style activity, and the constructor's action
 * code decides which button a given instance serves. Actions 1 to 3 share one flow: they change
 * the activity's pageIndex, clear the two cached tables and call sendRequest, with the progress
 * bar shown while the reload runs. Action 0 flips the sort order, actions 4 and 5 paste clipboard
 * digits into the two input fields, and action 6 and any higher code clear one of those fields.
 * All state lives in the activity's public fields, so this class depends on those fields being set
 * up before any click.
 */
package ir.tapsell.plus;

import allah.reza.portegal._05_khandan1;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

public final class ClickHandler3 implements View.OnClickListener {

    // selects which button of the activity this listener serves
    public final int action;
    public final _05_khandan1 activity;

    public ClickHandler3(_05_khandan1 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        switch (action) {
            // Any sortOrder other than "desc" is treated as ascending, so the next click sets it
            // to "desc" and the arrow rotation to 0.
            case 0: {
                final _05_khandan1 activity = this.activity;
                if (activity.sortOrder.equals("desc")) {
                    activity.upView.setRotation(180.0f);
                    activity.sortOrder = "asc";
                    Toast.makeText(activity, "\u0627\u0632 \u0627\u0648\u0644 \u0628\u0647 \u0622\u062e\u0631", Toast.LENGTH_LONG).show();
                    break;
                }
                activity.upView.setRotation(0.0f);
                activity.sortOrder = "desc";
                Toast.makeText(activity, "\u0627\u0632 \u0622\u062e\u0631 \u0628\u0647 \u0627\u0648\u0644", Toast.LENGTH_LONG).show();
                break;
            }
            case 1: {
                final _05_khandan1 activity2 = this.activity;
                // Pages are 10 rows apart and the counter is one-based, so a pageIndex of 20 shows
                // page 3. The counter changes before the reload, so it moves even if the reload
                // then fails.
                activity2.pageIndex += 10;
                activity2.counterView.setText(String.valueOf(activity2.pageIndex / 10 + 1));
                try {
                    // The tables are cleared before sendRequest. If any step throws, the later
                    // steps are skipped, so the progress bar is not shown and only the toast
                    // appears.
                    activity2.database.execSQL("DELETE FROM TABLE_INBOX2 ");
                    activity2.database.execSQL("DELETE FROM TABLE_pm2 ");
                    activity2.sendRequest();
                    activity2.progressBar.setVisibility(View.VISIBLE);
                    break;
                }
                catch (final Exception ex) {
                    Toast.makeText(activity2, "inbox-4", Toast.LENGTH_LONG).show();
                    break;
                }
            }
            case 2: {
                final _05_khandan1 activity3 = this.activity;
                // A pageIndex of 0 is the first page, so the click does nothing there and the
                // index never goes below zero.
                if (activity3.pageIndex > 0) {
                    activity3.pageIndex -= 10;
                    activity3.counterView.setText(String.valueOf(activity3.pageIndex / 10 + 1));
                    try {
                        activity3.database.execSQL("DELETE FROM TABLE_INBOX2 ");
                        activity3.database.execSQL("DELETE FROM TABLE_pm2 ");
                        activity3.sendRequest();
                        activity3.progressBar.setVisibility(View.VISIBLE);
                    }
                    catch (final Exception ex2) {
                        Toast.makeText(activity3, "inbox-4", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                break;
            }
            case 3: {
                final _05_khandan1 activity4 = this.activity;
                activity4.pageIndex = 0;
                try {
                    activity4.database.execSQL("DELETE FROM TABLE_INBOX2 ");
                    activity4.database.execSQL("DELETE FROM TABLE_pm2 ");
                    activity4.sendRequest();
                    activity4.progressBar.setVisibility(View.VISIBLE);
                }
                catch (final Exception ex3) {
                    Toast.makeText(activity4, "inbox-4", Toast.LENGTH_LONG).show();
                }
                // The counter is set after the try, so it shows page 1 whether or not the reload
                // succeeded.
                activity4.counterView.setText(String.valueOf(activity4.pageIndex / 10 + 1));
                break;
            }
            case 4: {
                final _05_khandan1 activity5 = this.activity;
                // Keeps only the digits of the clipboard text, so "12-34 ab" becomes "1234". If
                // the clipboard is empty, getText returns null, String.valueOf turns it into
                // "null", and the filter leaves "".
                final String replaceAll = String.valueOf(((ClipboardManager)activity5.getSystemService("clipboard")).getText()).replaceAll("[^0-9]", "");
                System.out.println(replaceAll);
                activity5.inputField1.setText(replaceAll);
                break;
            }
            case 5: {
                final _05_khandan1 activity6 = this.activity;
                final String replaceAll2 = String.valueOf(((ClipboardManager)activity6.getSystemService("clipboard")).getText()).replaceAll("[^0-9]", "");
                System.out.println(replaceAll2);
                activity6.inputField2.setText(replaceAll2);
                break;
            }
            case 6: {
                this.activity.inputField1.setText("");
                break;
            }
            default: {
                this.activity.inputField2.setText("");
                break;
            }
        }
    }
}
