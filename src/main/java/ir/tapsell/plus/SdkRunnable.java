/*
 * Runs one of five SDK tasks chosen by kind, reading its inputs from four untyped Object fields: 0
 * initializes the SDK with an app id, 1 loads an AppLovin banner, 2 starts a service through
 * ServiceLauncher, 3 reports that ad networks are not initialized, and any other value binds a
 * native banner ad to its view manager. Each case casts the fields to the types it expects, so the
 * kind and argument order given at construction must match that case or a ClassCastException
 * follows.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.SdkConfigurationModel;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.sdk.nativeads.TapsellNativeBanner;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerViewManager;

import okhttp3.MediaType;
import okhttp3.Request;

public final class SdkRunnable implements Runnable {
    public final int kind;

    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;

    /**
     * Stores the second argument in third and the third argument in second; every case reads the
     * fields by these stored names.
     */
    public SdkRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = second;
        this.second = third;
        this.fourth = fourth;
    }

    /**
     * Stores appId in third, where case 0 reads the client id.
     */
    public SdkRunnable(int kind, String appId, Object first, Object second, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = appId;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.kind)
        {
            case 0:
                TapsellPlusSdk sdk = (TapsellPlusSdk) first;
                String clientId = (String) third;
                Context context = (Context) second;
                TapsellPlusInitListener initListener = (TapsellPlusInitListener) fourth;
                sdk.getClass();
                // The id is set in memory and persisted in preferences before any configuration
                // work.
                SdkConfigs.getInstance().appId = clientId;
                SdkPreferences.getInstance().put("PREF_APP_ID", clientId);

                SdkConfigurationModel sdkConfig = ObjectUtils.currentConfig();
                // Without a current configuration a fetch is queued through ConfigCallback;
                // otherwise the configured debounce time sets up the request DebounceTimer at
                // once.
                if (sdkConfig == null) {

                    SdkConfigs config = SdkConfigs.getInstance();

                    // Falls back to the persisted id when none is set in memory.
                    if (config.appId == null) {
                        config.appId = SdkPreferences.getInstance().get("PREF_APP_ID");
                    }
                    String clientId2 = config.appId;

                    ConfigCallback sdkCallback = new ConfigCallback();
                    MediaType mediaType = WebServices.MEDIA_TYPE;
                    Logger2.setTag("WebServices");
                    Logger2.log(4, "getSdkConfigurations");
                    // The app id travels as the secretKey query parameter.
                    String url = "https://plus.tapsell.ir/config?secretKey=" + clientId2;
                    Request request = new Request.Builder().url(url).header("content-type", "application/json")
                            .header("platform", "android").header("sdk-version-name", "2.3.0")
                            .header("sdk-version-code", String.valueOf(200300099)).get().build();
                    // enqueue returns at once, so the steps below run before the configuration
                    // arrives.
                    WebServices.getClient().newCall(request).enqueue(sdkCallback);
                } else {
                    TapsellPlusSdk.debounce = new DebounceTimer(sdkConfig.getAdRequestDebounceTime());
                }

                if (SdkNetworkManager.instance == null) {

                    // The second check inside the class lock stops two racing initializations from
                    // both constructing a manager.
                    synchronized (SdkNetworkManager.class) {
                        if (SdkNetworkManager.instance == null) {
                            SdkNetworkManager.instance = new SdkNetworkManager(context, clientId);
                        }
                    }
                }
                // The SDK is marked initialized and the listener notified through AdTaskRunnable
                // kind 5 even while the configuration request may still be pending.
                TapsellPlusSdk.initialized = true;
                AdDispatcher.dispatch(new AdTaskRunnable(initListener, 5));
                return;

            case 1: {
                loadBanner();
                return;
            }

            case 2:
                ServiceLauncher launcher = (ServiceLauncher) first;
                Context context2 = (Context) second;
                String typeRequestHeader = (String) third;
                String orderRequestHeader = (String) fourth;
                launcher.getClass();
                ServiceLauncher.start(context2, typeRequestHeader, orderRequestHeader);
                return;

            case 3: {
                AdNetworkManager manager = (AdNetworkManager)first;
                String zoneId = (String)third;
                AdNetworkEnum network = (AdNetworkEnum)second;
                AdCallbackWrapper callback = (AdCallbackWrapper)fourth;
                manager.getClass();
                Logger2.setTag("AdNetworkManager");
                Logger2.log(3, "deliver error Ad Networks Not initialized!");
                // The error names the zone, the network and a fixed message, and goes to the
                // caller's callback.
                AdNetworkError2 error = new AdNetworkError2(
                        zoneId,
                        network,
                        "Ad Networks Not initialized!"
                );
                ((AdNetworkCallback) callback).onError(error);
                // The same message is also reported through WebServices, with no exception object.
                WebServices.reportError(null, "Ad Networks Not initialized!");
                return;
            }
            default: {
                // Binds the native banner's adId to the view manager of the AdHolder in second,
                // using the activity in first and the string in third.
                TapsellNativeBannerViewManager viewManager = ((AdHolder) second)
                        .getTapsellNativeBannerViewManager();
                String adId = ((TapsellNativeBanner) fourth).adId;
                TapsellNativeBannerManager.bindAd(
                        (Activity) first,
                        viewManager,
                        (String) third,
                        adId
                );
                return;
            }
        }
    }

    private final void loadBanner() {

        // The SDK is read from third and the size from second, following the field names the
        // constructor assigned.
        AppLovinSdk adNetwork = (AppLovinSdk) third;
        AppLovinAdSize adSize = (AppLovinAdSize) second;
        ((AppLovinStandardBannerAdNetwork) first).getClass();
        AppLovinStandardBannerAdNetwork.loadBannerAd(
                adNetwork,
                adSize,
                (StandardBannerAdRequestParams) fourth
        );
    }
}
