package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.TapsellPlusAdModel;

/**
 * Stand-in for the Tapsell Plus ad SDK's TapsellPlus (the SDK is not served here). It uses no
 * network. Initialising reports success; a request answers with a new response id, or with an
 * error when the zone id is empty; showing a banner or native ad puts a plain placeholder view
 * with the word "ad" into the given container and reports it opened; an interstitial reports
 * opened and closed, a rewarded video opened, rewarded and closed. Every answer comes later on the
 * main thread, as an SDK callback would.
 */
public final class TapsellPlus {
    private static final Map<String, View> shownAds = new HashMap<>();
    private static int lastResponseId;

    private TapsellPlus() {
    }

    public static void initialize(Context context, String appKey, final TapsellPlusInitListener listener) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onInitializeSuccess(AdNetworks.TAPSELL);
            }
        });
    }

    public static void requestStandardBannerAd(Activity activity, String zoneId, TapsellPlusBannerType bannerType, AdRequestCallback callback) {
        answerRequest(zoneId, callback);
    }

    public static void requestInterstitialAd(Activity activity, String zoneId, AdRequestCallback callback) {
        answerRequest(zoneId, callback);
    }

    public static void requestRewardedVideoAd(Activity activity, String zoneId, AdRequestCallback callback) {
        answerRequest(zoneId, callback);
    }

    public static void requestNativeAd(Activity activity, String zoneId, AdRequestCallback callback) {
        answerRequest(zoneId, callback);
    }

    public static void requestNativeVideo(Activity activity, String zoneId, AdRequestCallback callback) {
        answerRequest(zoneId, callback);
    }

    public static void showStandardBannerAd(Activity activity, String responseId, ViewGroup container, AdShowListener listener) {
        TextView placeholder = new TextView(activity);
        placeholder.setText("ad");
        showInContainer(responseId, container, placeholder, listener);
    }

    public static void showNativeAd(Activity activity, String responseId, AdHolder adHolder, AdShowListener listener) {
        View placeholder = LayoutInflater.from(activity).inflate(adHolder.layoutId, adHolder.container, false);
        showInContainer(responseId, adHolder.container, placeholder, listener);
    }

    public static void showNativeVideo(Activity activity, String responseId, TapsellPlusVideoAdHolder adHolder, AdShowListener listener) {
        View placeholder = LayoutInflater.from(activity).inflate(adHolder.contentViewTemplate, adHolder.adContainer, false);
        showInContainer(responseId, adHolder.adContainer, placeholder, listener);
    }

    public static void showInterstitialAd(Activity activity, final String responseId, final AdShowListener listener) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                TapsellPlusAdModel model = new TapsellPlusAdModel(responseId);
                listener.onOpened(model);
                listener.onClosed(model);
            }
        });
    }

    public static void showRewardedVideoAd(Activity activity, final String responseId, final AdShowListener listener) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                TapsellPlusAdModel model = new TapsellPlusAdModel(responseId);
                listener.onOpened(model);
                listener.onRewarded(model);
                listener.onClosed(model);
            }
        });
    }

    public static AdHolder createAdHolder(Activity activity, ViewGroup container, int layoutId) {
        return new AdHolder(container, layoutId);
    }

    public static void destroyStandardBanner(Activity activity, String responseId, ViewGroup container) {
        View placeholder = shownAds.remove(responseId);
        if (placeholder != null && container != null) {
            container.removeView(placeholder);
        }
    }

    public static void destroyNativeBanner(Activity activity, String responseId) {
        View placeholder = shownAds.remove(responseId);
        if (placeholder != null && placeholder.getParent() instanceof ViewGroup) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
        }
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void answerRequest(String zoneId, final AdRequestCallback callback) {
        if (zoneId == null || zoneId.isEmpty()) {
            onMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.error("zone id is empty");
                }
            });
            return;
        }
        lastResponseId++;
        final String responseId = "response-" + lastResponseId;
        onMainThread(new Runnable() {
            @Override
            public void run() {
                callback.response(new TapsellPlusAdModel(responseId));
            }
        });
    }

    private static void showInContainer(final String responseId, final ViewGroup container, final View placeholder, final AdShowListener listener) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                container.addView(placeholder);
                shownAds.put(responseId, placeholder);
                listener.onOpened(new TapsellPlusAdModel(responseId));
            }
        });
    }
}
