/*
 * Shows a WebView's fullscreen custom view inside a separate container and hides the WebView while
 * it is shown. onShowCustomView moves the view into the container and forces landscape.
 * onHideCustomView reverses this and forces portrait. A non-null customView marks fullscreen as
 * active.
 */
package ir.tapsell.plus;

import allah.reza.portegal.video_player;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

public final class FullscreenChromeClient extends WebChromeClient {

    public final video_player activity;
    public final FrameLayout fullscreenContainer;
    public final WebView webView;
    public CustomViewCallback customViewCallback;
    public View customView;

    public FullscreenChromeClient(video_player activity, FrameLayout fullscreenContainer, WebView webView) {
        this.activity = activity;
        this.fullscreenContainer = fullscreenContainer;
        this.webView = webView;
    }

    @Override
    public void onHideCustomView() {
        // Nothing to hide unless a show call is still active; the null check also guards
        // customViewCallback, which is set together with customView.
        if (customView == null) {
            return;
        }

        fullscreenContainer.removeView(customView);
        fullscreenContainer.setVisibility(View.GONE);
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {

        // A second show request while one is active is refused by telling its callback it was
        // hidden at once.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        customView = view;
        customViewCallback = callback;
        fullscreenContainer.setVisibility(View.VISIBLE);
        fullscreenContainer.addView(customView);

        webView.setVisibility(View.GONE);

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
