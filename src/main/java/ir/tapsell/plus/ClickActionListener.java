/*
 * One click listener shared by several buttons on the same activity, with the button chosen by the
 * action number. Next, previous and first page each change pagenum, which moves in steps of 10,
 * then empty two local tables, call sendRequest and show a progress bar. The other actions paste
 * the digits from the clipboard into the name or password field, or clear those fields.
 */
package ir.tapsell.plus;

import allah.reza.portegal._05_khandan2;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

public final class ClickActionListener
implements View.OnClickListener {
    public final int action;
    public final _05_khandan2 activity;

    public ClickActionListener(_05_khandan2 _05_khandan2, int n) {
        this.action = n;
        this.activity = _05_khandan2;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                _05_khandan2 activity = this.activity;
                // pagenum moves in steps of 10, and the label shows the page number. For
                // example, index 20 gives 20/10+1 = 3.
                int n = activity.pagenum += 10;
                activity.tvpg.setText(String.valueOf(n / 10 + 1));
                // Both tables are emptied before sendRequest. If a statement throws, sendRequest
                // and the progress bar are skipped and a toast shows, while pagenum and the label
                // keep the new value.
                try {
                    activity.db.execSQL("DELETE FROM TABLE_INBOX2 ");
                    activity.db.execSQL("DELETE FROM TABLE_pm2 ");
                    activity.sendRequest();
                    activity.prg1.setVisibility(View.VISIBLE);
                }
                catch (Exception exception) {
                    Toast.makeText(activity, "inbox-4", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 1: {
                _05_khandan2 activity = this.activity;
                int n = activity.pagenum;
                // Going back happens only above 0. For example, 10 becomes 0 and the label shows
                // 1; at 0 the click does nothing and sends no request.
                if (n > 0) {
                    n -= 10;
                    activity.pagenum = n;
                    activity.tvpg.setText(String.valueOf(n / 10 + 1));
                    try {
                        activity.db.execSQL("DELETE FROM TABLE_INBOX2 ");
                        activity.db.execSQL("DELETE FROM TABLE_pm2 ");
                        activity.sendRequest();
                        activity.prg1.setVisibility(View.VISIBLE);
                    }
                    catch (Exception exception) {
                        Toast.makeText(activity, "inbox-4", Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
            case 2: {
                _05_khandan2 activity = this.activity;
                // The index resets to 0, so the label set after the try shows 1 whether or not the
                // database calls succeed.
                activity.pagenum = 0;
                try {
                    activity.db.execSQL("DELETE FROM TABLE_INBOX2 ");
                    activity.db.execSQL("DELETE FROM TABLE_pm2 ");
                    activity.sendRequest();
                    activity.prg1.setVisibility(View.VISIBLE);
                }
                catch (Exception exception) {
                    Toast.makeText(activity, "inbox-4", Toast.LENGTH_LONG).show();
                }
                activity.tvpg.setText(String.valueOf(activity.pagenum / 10 + 1));
                return;
            }
            case 3: {
                // Every character except digits is stripped. For example, "Code: 12-34" becomes
                // "1234". An empty clipboard gives the string "null" from String.valueOf, which
                // strips to an empty field.
                String string2 = String.valueOf(((ClipboardManager)this.activity.getSystemService("clipboard")).getText()).replaceAll("[^0-9]", "");
                System.out.println(string2);
                this.activity.etName.setText(string2);
                return;
            }
            case 4: {
                // Same digit extraction as case 3, written to the password field without printing.
                String string2 = String.valueOf(((ClipboardManager)this.activity.getSystemService("clipboard")).getText()).replaceAll("[^0-9]", "");
                this.activity.etPass.setText(string2);
                return;
            }
            case 5: {
                this.activity.etName.setText("");
                return;
            }
            // Action 6 and any other unlisted number clear the password field.
            default: {
                this.activity.etPass.setText("");
                return;
            }
        }
    }
}
