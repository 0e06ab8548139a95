/*
 * Keeps one shared AppConfig per process, created lazily by getInstance, whose public fields carry
 * app, SDK and device details. collectDeviceInfo fills in the Android ID, operator name and data
 * network type. It also starts background AdIdFetcher threads when SdkPreferences has no stored
 * advertising client id or app set id. getAppSetIdInfo then reads the app set id and scope back
 * from those same preferences. userInfo is never assigned in this class, so a caller must set it
 * before collectDeviceInfo runs.
 */
package ir.tapsell.plus;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import ir.tapsell.plus.model.AdNetworksInfo;
import ir.tapsell.plus.model.UserInfoBody;

/**
 * Holds device information such as the network operator, the network type
 * and the app set id.
 */
public final class AppConfig {

    public AdNetworksInfo adNetworksInfo;
    /**
     * Null until getInstance first builds the instance.
     */
    public static AppConfig INSTANCE ;
    public UserInfoBody userInfo;
    public String appVersion;
    public String sdkVersion;
    public String appName;
    public String androidId;
    public String networkOperatorName;
    /**
     * Holds a TelephonyManager NETWORK_TYPE_ constant, and stays NETWORK_TYPE_UNKNOWN when the
     * phone-state permission is missing.
     */
    public int networkType;
    /**
     * Cache for getAppSetIdInfo, rebuilt from preferences while it is null or while isEmpty
     * reports its id as empty.
     */
    public AppSetIdInfo appSetIdInfo;

    // singleton
    public static AppConfig getInstance() {
        // The unlocked check skips locking once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each building an instance.
        if (INSTANCE == null) {

            synchronized (AppConfig.class){
                if(INSTANCE  == null) {
                    Logger2.setTag("DataProvider");
                    Logger2.log(3, "make instance");
                    AppConfig dataProvider = new AppConfig();
                    // The instance gets an empty AdNetworksInfo before it is stored in INSTANCE.
                    dataProvider.adNetworksInfo = new AdNetworksInfo();
                    INSTANCE = dataProvider;

                }
            }
        }
        return INSTANCE;
    }

    /**
     * Returns the package name of the app that installed this one. The result is null when the
     * platform reports no installer or when any call throws, for example for an unknown package.
     */
    public static String getInstallerPackage(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Use updated method for API level 30+
                PackageManager pm = context.getPackageManager();
                return pm.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                // Use deprecated method below API level 30
                return context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        } catch (Exception e) {
            return null;
        }
    }

    public AppSetIdInfo getAppSetIdInfo() {
        // Preferences are read again on each call until a non-empty id is cached. With nothing
        // stored, the defaults give a null id and scope 0.
        if (appSetIdInfo == null ||
                AdIdUtils.isEmpty(appSetIdInfo.id)) {
            String appSetId = SdkPreferences.getInstance().getPreferences().getString(
                    "app-set-id", null);
            int appSetIdScope = SdkPreferences.getInstance().getPreferences().getInt(
                    "app-set-scope", 0);

            appSetIdInfo = new AppSetIdInfo(appSetId, appSetIdScope);
        }
        return appSetIdInfo;
    }

    public void collectDeviceInfo(Context context) {
        // Throws NullPointerException if userInfo has not been assigned, since this is its first
        // dereference.
        this.userInfo.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Each missing id gets its own thread, so this method does not wait for either fetch. An
        // empty advertising-client-id starts a fetcher with 0 and an empty app-set-id one with 1.
        // Calling this again before a fetch stores its result starts another thread.
        if (AdIdUtils.isEmpty(SdkPreferences.getInstance().getStoredString("advertising-client-id"))) {
            new Thread(new AdIdFetcher(context, 0)).start();
        }
        if (AdIdUtils.isEmpty(
                SdkPreferences.getInstance().getPreferences().
                        getString("app-set-id", null))) {
            new Thread(new AdIdFetcher(context, 1)).start();
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        this.networkOperatorName = telephony.getNetworkOperatorName();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        // Check if READ_PHONE_STATE permission is granted
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Use getDataNetworkType() for API 24 (Nougat) and above
                networkType = tm.getDataNetworkType();
            } else {
                // Use getNetworkType() for API 23 (Marshmallow) and below
                networkType = tm.getNetworkType();
            }
        } else {
            // Permission not granted, so we can't get the network type
            networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        this.networkType = networkType;
    }

}
