/*
 * Process-wide SDK entry point. getInstance builds the singleton once: it installs a crash
 * handler, opens preferences, records app and device details, cleans the user agent and captures
 * the calling stack. initialize checks the listener, the activity and the app id, then posts the
 * real setup to AdDispatcher. getConfigStore lazily creates a shared waterfall registry.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.UserInfoBody;

import java.util.Locale;

public final class TapsellPlusSdk {

    public static WaterfallRegistry config;
    public static boolean initialized;
    public static DataCollector collector;
    public static TapsellPlusSdk instance;


    /**
     * instance is assigned only at the end, so if any step throws, the next call runs the whole
     * setup again, including wrapping the crash handler again.
     */
    public static TapsellPlusSdk getInstance(Context context) {
        if (instance == null) {
            TapsellPlusSdk sdk = new TapsellPlusSdk();
            ResponseDispatcher2 dispatcher = ResponseDispatcher2.getInstance();
            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            // The new handler is given the previous default, so crash handling that was already
            // installed is not lost.
            Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(dispatcher, context, defaultHandler));
            SdkPreferences.getInstance().preferences = context.getSharedPreferences("tapsellPlusPreferences", 0);
            AppConfig appConfig = AppConfig.getInstance();
            UserInfoBody body = new UserInfoBody();
            body.deviceOs = "android";
            body.developmentPlatform = "android";
            PackageInfo info = null;
            // Any failure to read package info is ignored, and the version fields keep their
            // defaults.
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (Throwable e) {
            }
            if (info != null) {
                body.appVersionCode = info.versionCode;
                body.appVersionName = info.versionName;
            }
            body.deviceManufacturer = Build.MANUFACTURER;
            body.deviceBrand = Build.BRAND;
            body.deviceModel = Build.MODEL;
            body.packageName = context.getPackageName();
            body.deviceLanguage = Locale.getDefault().getDisplayLanguage();
            body.deviceOsVersion = Build.VERSION.SDK_INT;
            appConfig.userInfo = body;
            PrivacyManager.getInstance();
            // Device info is collected only when privacy consent is already approved.
            if (PrivacyManager.getConsentStatus() == ApprovalStatus.APPROVED) {
                appConfig.collectDeviceInfo(context);
            }

            // Keep only printable ASCII code points of the agent string
            String agent = System.getProperty("http.agent");
            if (agent != null) {
                int length = agent.length();
                int i = 0;
                while (i < length) {
                    int codePoint = agent.codePointAt(i);
                    if (codePoint > 31 && codePoint < 127) {
                        i += Character.charCount(codePoint);
                        continue;
                    }
                    // From the first disallowed code point on, a buffer rebuilds the string.
                    // Example: "Dalvik\t/2" keeps "Dalvik", drops the tab and appends "/2", giving
                    // "Dalvik/2".
                    Buffer2 buffer = new Buffer2();
                    buffer.writeUtf8(0, i, agent);
                    int nextCodePoint;
                    for (; i < length; i += Character.charCount(nextCodePoint)) {
                        nextCodePoint = agent.codePointAt(i);
                        if (nextCodePoint > 31 && nextCodePoint < 127) {
                            buffer.writeUtf8CodePoint(nextCodePoint);
                        }
                    }
                    agent = buffer.readUtf8();
                    break;
                }
            }
            // A missing agent, or one made only of disallowed characters, falls back to
            // "Android-Agent".
            appConfig.userAgent = agent == null || agent.isEmpty() ? "Android-Agent" : agent;

            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            HttpTaskHandler httpTaskHandler = HttpTaskHandler.getInstance();
            StringBuilder builder = new StringBuilder();
            for (StackTraceElement element : stackTrace) {
                builder.append(element.toString());
                builder.append("\n");
            }
            // The captured stack covers the thread that first called getInstance, one frame per
            // line.
            httpTaskHandler.stackTraceText = builder.toString();
            instance = sdk;
        }
        return instance;
    }

    public static WaterfallRegistry getConfigStore() {
        if (config == null) {
            // Created on first use; no registry exists before the first call.
            config = new WaterfallRegistry(1);
        }
        return config;
    }

    public final void initialize(Context context, String sdkKey, TapsellPlusInitListener listener) {
        PrivacyManager.getInstance();
        PrivacyManager.getConsentStatus();
        try {
            // Tries to install or update the Google Play services security provider. Either
            // failure is logged and setup continues.
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException e) {
            Logger2.logError("");
            Logger2.log(Log.WARN, "Google play");
        } catch (GooglePlayServicesNotAvailableException e) {
            Logger2.logError("");
            Logger2.log(Log.WARN, "Google Play Services not available.");
        }

        // A null listener is replaced with a no-op listener, and the method calls itself again, so
        // the provider install above runs a second time.
        if (listener == null) {
            listener = new TapsellPlusInitListener() {
                @Override
                public void onInitializeSuccess(AdNetworkZone adNetworkDto) {

                }

                @Override
                public void onInitializeFailed(AdNetworks adNetworks, AdNetworkError adNetworkError) {

                }
            };
            initialize(context, sdkKey, listener);
            return;
        }

        // A dead activity or an invalid app id is reported to the listener, and nothing is posted.
        if (AdDispatcher.isActivityDead(context)) {
            AdNetworkError error = new AdNetworkError("Activity is Dead!", "ir.tapsell.plus.cb");
            listener.onInitializeFailed(AdNetworks.TAPSELLPLUS, error);
            return;
        }

        if (AdIdUtils.isInvalidAppId(sdkKey)) {
            AdNetworkError error = new AdNetworkError("App Id is not Valid!", "ir.tapsell.plus.cb");
            listener.onInitializeFailed(AdNetworks.TAPSELLPLUS, error);
            return;
        }

        AdDispatcher.post(new SdkRunnable(this, sdkKey, context, listener, 0));
    }

}
