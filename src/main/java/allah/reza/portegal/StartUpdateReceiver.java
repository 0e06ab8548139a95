package allah.reza.portegal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

/**
 * Local receiver of the start screen for what get_server_start broadcasts. Kind 0
 * (allah.reza.portegal.UPDATE_STATUS) shows the status message and the progress and retry
 * visibility; kind 1 (allah.reza.portegal.UPDATE_DATA) shows the saved rank, sticker, colour and
 * subscription values and the owned product ids. It only displays them.
 */
public final class StartUpdateReceiver extends BroadcastReceiver {
    public final int kind;
    public final _01_start activity;

    public StartUpdateReceiver(_01_start activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        _01_start activity = this.activity;
        switch (kind) {
            case 0:
                activity.statusText.setText(intent.getStringExtra("status_message"));
                activity.etesalProgress.setVisibility(intent.getBooleanExtra("progress_visible", false) ? View.VISIBLE : View.INVISIBLE);
                activity.serRetryButton.setVisibility(intent.getBooleanExtra("retry_button_visible", false) ? View.VISIBLE : View.GONE);
                return;
            default:
                activity.maghamText.setText(intent.getStringExtra("magham"));
                activity.stickerText.setText(intent.getStringExtra("sticker"));
                activity.colorText.setText(intent.getStringExtra("color"));
                activity.eshterakText.setText(intent.getStringExtra("eshterak"));
                // Products and subscriptions in one line; "---" when there are none, as poolaki shows.
                ArrayList<String> items = new ArrayList<>();
                items.addAll(intent.getStringArrayListExtra("purchases"));
                items.addAll(intent.getStringArrayListExtra("subscriptions"));
                activity.purchasesText.setText(items.isEmpty() ? "---" : TextUtils.join(", ", items));
                return;
        }
    }
}
