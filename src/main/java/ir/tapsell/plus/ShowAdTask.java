package ir.tapsell.plus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Posted by VoteRunnable to the wheel once it stops (kind 0 for gardoone_b2, 1 for
 * gardoone_m2): shows the prize, that is the icon, the label with the caption sent by the server,
 * and the container holding them.
 */
public final class ShowAdTask implements Runnable {
    public final int kind;
    public final View wheel;
    public final ImageView icon;
    public final TextView label;
    public final String caption;
    public final LinearLayout container;

    public ShowAdTask(View wheel, ImageView icon, TextView label, String caption, LinearLayout container, int kind) {
        this.kind = kind;
        this.wheel = wheel;
        this.icon = icon;
        this.label = label;
        this.caption = caption;
        this.container = container;
    }

    @Override
    public final void run() {
        this.icon.setVisibility(View.VISIBLE);
        this.label.setText(this.caption);
        this.container.setVisibility(View.VISIBLE);
    }
}
