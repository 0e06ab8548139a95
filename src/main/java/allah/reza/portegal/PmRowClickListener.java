package allah.reza.portegal;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Row buttons of PmAdapter: kind 0 (bshot) opens the shot dialog of _04_pm for the row's message,
 * any other kind (tvpasokh) quotes the message above the input in l_rip, as ChatClickListener2
 * does in the chat. The quote is sent as "quote, text" by ButtonClickListener 18 and cleared by
 * tvdelete (ClickHandler2 4).
 */
public final class PmRowClickListener implements View.OnClickListener {
    public final PmAdapter adapter;
    public final int position;
    public final int kind;

    public PmRowClickListener(PmAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        _04_pm activity = adapter.activity;
        switch (kind) {
            case 0:
                // Shoot.php always names the partner extraArgs[0]; the row gives the name and the
                // message shown in the dialog and sent as datas3.
                activity.shotName = String.valueOf(activity.bodies[position]);
                activity.shotDescription = "پیام کاربر : " + String.valueOf(activity.subjects[position]);
                _04_pm.showShotDialog(activity);
                return;
            default:
                // An earlier quote (the text before the first comma) is dropped, and the rest is
                // cut to 30 characters plus "...".
                String quote = String.valueOf(activity.subjects[position]);
                if (quote.contains(",")) {
                    quote = quote.split(",", 2)[1];
                }
                try {
                    quote = quote.substring(0, 30) + "...";
                } catch (Exception ignored) {
                }
                activity.pendingText = quote;
                activity.ripLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                activity.reportTextView.setText(quote);
                return;
        }
    }
}
