/*
 * AppLovin integration. A static initializer starts the AppLovin SDK for a key. Two checks report
 * whether the SDK classes are on the classpath, one of them also showing a toast. Three init hooks
 * each pass the key to ensureInitialized with a different request listener or banner adapter.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

public final class AppLovinAdNetwork extends BaseSdkAdNetwork {
    public static void initSdk(Context context, String str) {
        Logger2.debug("AppLovinImp", "initialize");
        // The class is looked up by name before any AppLovin type is touched, so a build without
        // the SDK logs an error instead of failing on the missing class.
        if (!ObjectUtils.isClassAvailable("com.applovin.sdk.AppLovinSdkSettings")) {
            Logger2.error("AppLovinImp", "applovin imp error");
            return;
        }
        // An empty key returns without logging, unlike the missing-class case above.
        if (ObjectUtils.isEmpty(str)) {
            return;
        }
        AppLovinSdkSettings appLovinSdkSettings = new AppLovinSdkSettings(context);
        AppLovinSdk instance = AppLovinSdk.getInstance(str, appLovinSdkSettings, context);
        // The SDK instance is bound to the given key and settings before initializeSdk is called.
        instance.initializeSdk();
    }

    @Override
    public final boolean isSdkIncluded() {
        if (ObjectUtils.isClassAvailable("com.applovin.sdk.AppLovinSdkSettings")) {
            return true;
        }
        Logger2.setTag("AppLovinImp");
        Logger2.log(6, "applovin imp error");
        return false;
    }

    @Override
    public final boolean verifySdkIncluded(Activity activity) {
        // Same classpath test as isSdkIncluded; the only difference is the toast shown on the
        // given activity when the SDK is missing.
        if (ObjectUtils.isClassAvailable("com.applovin.sdk.AppLovinSdkSettings")) {
            return true;
        }
        Logger2.setTag("AppLovinImp");
        Logger2.log(6, "applovin imp error");
        ToastUtils.show(activity, "applovin imp error");
        return false;
    }

    @Override
    public final void initWithRequestListener(String str) {
        ensureInitialized(str, new AdMobRequestListener(2));
    }

    @Override
    public final void initWithAppLovinListener(String str) {
        ensureInitialized(str, new AppLovinRequestListener(1));
    }

    @Override
    public final void initWithStandardBanner(String str) {
        ensureInitialized(str, new AppLovinStandardBannerAdNetwork());
    }
}
