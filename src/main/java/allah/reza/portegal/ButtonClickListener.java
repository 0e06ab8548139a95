/*
 * Routes a click to one of five behaviours chosen by the action code fixed at construction. Codes
 * 0 to 3 act on an ahang screen: open a player, paste from the clipboard, play or stop. Every
 * other code starts the connection step of a _01_start screen. The host activity must be of the
 * type the chosen branch casts to, or the cast throws ClassCastException.
 */
package allah.reza.portegal;

import allah.reza.portegal.poolaki.poolaki;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.tapsell.plus.StartRequest;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.ErrorReporter;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 3 belong to ahang, and any other value, such as 4 or -1,
     * reaches the _01_start branch.
     */
    public final int action;
    public final Activity activity;

    // سازنده کلاس
    public ButtonClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ahang ah0 = (ahang) activity;
                Intent intent;
                // A music_b of 0 opens poolaki; any other value opens video_player and tags the
                // intent with send_extras set to ahang.
                if(ah0.music_b==0) {
                    intent = new Intent(ah0, poolaki.class);
                }else {
                    intent = new Intent(ah0, video_player.class);
                    intent.putExtra("send_extras", "ahang");
                }
                ah0.startActivity(intent);
                break;

            case 1:
                ahang ah1 = (ahang) activity;
                ClipboardManager clipboardManager = (ClipboardManager) ah1.getSystemService(Context.CLIPBOARD_SERVICE);
                ah1.etahang.setText(clipboardManager.getText());
                break;

            case 2:
                ahang ah2 = (ahang) activity;
                // An empty song field only shows a toast; otherwise play_stop is assigned before
                // ahang1() is called, so the value is in place when that method runs.
                if (String.valueOf(ah2.etahang.getText()).equals("")) {
                    Toast.makeText(ah2, "آهنگی انتخاب نشده", Toast.LENGTH_LONG).show();
                } else {
                    ah2.play_stop = "play";
                    ah2.ahang1();
                }
                break;

            case 3:
                ahang ah3 = (ahang) activity;
                ah3.play_stop = "stop";
                ah3.ahang1();
                break;

            default:
                _01_start start = (_01_start) activity;
                // Without a network only a toast appears, and no service, ad or request is
                // started.
                if (start.isNetworkAvailable()) {
                    Step_1();
                } else {
                    Toast.makeText(start, "اینترنت قطع است!", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Starts the get_server_start service and hides serRetryButton. It then requests a native ad
     * for native_zone_id and queues a startup request to startUrl on adLoader, showing
     * etesalProgress last.
     */
    private void Step_1() {
        _01_start start = (_01_start) activity;
        //region Intent
        Intent i = new Intent(start, get_server_start.class);
        start.startService(i);
        //endregion

        // مخفی کردن دکمه
        start.serRetryButton.setVisibility(View.GONE);
        // Just load ad
        _01StartNativeAdRequestCallback adListener = new _01StartNativeAdRequestCallback(start);
        TapsellPlus.requestNativeAd(start, start.native_zone_id, adListener);

        StartupResponseHandler responseHandler = new StartupResponseHandler(start);

        ErrorReporter customErrorListener = new ErrorReporter(19);

        // ایجاد درخواست شروع
        StartRequest startRequest = new StartRequest(start, start.startUrl, responseHandler, customErrorListener, 0);


        // اضافه کردن درخواست به صف
        start.adLoader.add(startRequest);
        start.etesalProgress.setVisibility(View.VISIBLE);
    }
}
