/*
 * Base for one ad network integration: subclasses report readiness and initialization and load
 * each ad type, while this class keeps two maps keyed by zone local id and drives showing.
 * initAdNetwork should run first, because it stores the network enum and creates that network's
 * GDPR manager by reflection. A show request checks readiness and loads the zone if no handler is
 * registered. It then needs both the stored response and the handler for the zone. Otherwise it
 * posts a runnable or reports an error to the callback and as a toast.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import ir.tapsell.plus.gdprPackage.adGdprManagers.GeneralGdprManager;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.show.ShowParameter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public abstract class BaseSdkAdNetwork {

    public AdNetworkEnum adNetwork;
    public GeneralGdprManager gdprManager;
    /**
     * Holds the AdResponse for each zone local id; showAdFromNetwork reads it and fails with "Ad
     * is not ready" when the zone has no entry.
     */
    public final HashMap zoneInfos = new HashMap<>();
    /**
     * Maps a key to the BaseAdNetwork that shows it; showing looks keys up by zone local id, so
     * that id is what putAdTypeHandler must receive for a show to find it.
     */
    public final HashMap adTypeHandlers = new HashMap<>();

    /**
     * Reads the given boolean flag from the application's manifest meta-data.
     * Falls back to true when the flag or the package info is missing.
     */
    public static boolean isNetworkAllowedByManifest(Context context, String networkEnumName) {
        boolean result = true;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA
            );

            if (applicationInfo.metaData != null) {
                // Bundle.getBoolean returns the second argument when the key is absent, so a
                // manifest without this key also yields true.
                result = applicationInfo.metaData.getBoolean(networkEnumName, result);
            }
            Logger2.setTag("AdNetworkImp");
            Logger2.log(Log.DEBUG, "Has the user allowed Tapsell to initialize other ad networks? " + result);

        } catch (PackageManager.NameNotFoundException e) {
            Logger2.setTag("AdNetworkImp");
            Logger2.log(Log.DEBUG, "User hasn't specified manifest meta for initializing this " +
                    "adNetwork. Using default config.");
            e.printStackTrace();
        }
        return result;
    }

    public void showAd2(
            Activity activity,
            ShowParameter showParameter,
            String adId,
            AdTypeEnum adType,
            AdNetworkCallback callback
    ) {
        Logger2.setTag("AdNetworkImp");
        Logger2.log(Log.DEBUG, "showAd() Called.");

        if (isReadyToShow(activity)) {
            // The load and the show run back to back in the same call, so the show only finds a
            // handler if the load has registered one by then.
            if (getAdTypeHandler(showParameter.getZoneLocalId()) == null) {
                loadAdOfType(showParameter.getAdType(), showParameter.getZoneLocalId());
            }
            showAdFromNetwork(activity, showParameter, adId, adType, callback);

        } else {
            // When not ready, nothing is loaded or shown; an AdShowRunnable holding the callback
            // and ad id is posted through AdDispatcher instead.
            AdDispatcher.post(
                    new AdShowRunnable(
                            this,
                            6,
                            callback,
                            adId
                    )
            );
        }
    }

    public abstract boolean isInitialized();

    public abstract boolean isReadyToShow(Activity activity);

    public final void initAdNetwork(AdNetworkEnum adNetwork) {
        this.adNetwork = adNetwork;

        // Both singletons are obtained before the registry's static maps are read; the returned
        // instances are not used.
        PrivacyManager.getInstance().getClass();
        GdprManagerRegistry.getInstance().getClass();
        String className =
                (String) GdprManagerRegistry.managerClassNames.get(adNetwork);

        try {
            Class<?> managerClass = Class.forName(className);
            Constructor<?> constructor = managerClass.getConstructor();
            GeneralGdprManager manager = (GeneralGdprManager) constructor.newInstance();

            GdprManagerRegistry.managerCache.put(adNetwork, manager);

        } catch (NoSuchMethodException | IllegalAccessException |
                 InstantiationException | InvocationTargetException |
                 ClassNotFoundException e) {
            // A failed lookup or construction is only printed and execution goes on, so
            // gdprManager below receives whatever the cache already held for this network,
            // possibly null.
            e.getMessage();
            e.printStackTrace();
        }

        // refresh gdpr manager
        PrivacyManager.getInstance().getClass();
        GdprManagerRegistry.getInstance().getClass();
        gdprManager = (GeneralGdprManager) GdprManagerRegistry.managerCache.get(adNetwork);
    }

    public abstract void loadInterstitial(String zoneLocalId);

    public abstract void loadRewardedVideo(String zoneLocalId);

    /**
     * These three loaders do nothing here; a subclass overrides only the types it supports.
     */
    public void loadStandardBanner(String zoneLocalId) {
    }

    public void loadNativeBanner(String zoneLocalId) {
    }

    public void loadNativeVideo(String zoneLocalId) {
    }

    /**
     * Compares the ordinal with each known type in turn, e.g. NATIVE_BANNER calls
     * loadNativeBanner, which does nothing unless overridden; an ad type outside the five returns
     * without loading.
     */
    public final void loadAdOfType(AdTypeEnum adType, String zoneLocalId) {
        int i = adType.ordinal();

        if (i == AdTypeEnum.REWARDED_VIDEO.ordinal()) {
            loadRewardedVideo(zoneLocalId);
        } else if (i == AdTypeEnum.INTERSTITIAL.ordinal()) {
            loadInterstitial(zoneLocalId);
        } else if (i == AdTypeEnum.STANDARD_BANNER.ordinal()) {
            loadStandardBanner(zoneLocalId);
        } else if (i == AdTypeEnum.NATIVE_BANNER.ordinal()) {
            loadNativeBanner(zoneLocalId);
        } else {
            if (i != AdTypeEnum.NATIVE_VIDEO.ordinal()) {
                return;
            }
            loadNativeVideo(zoneLocalId);
        }
    }

    public final void putAdTypeHandler(String adType, BaseAdNetwork adNetwork) {
        if (adTypeHandlers != null) {
            adTypeHandlers.put(adType, adNetwork);
        }
    }

    public void showAdFromNetwork(Activity activity,
                                  ShowParameter showParameter,
                                  String adId,
                                  AdTypeEnum adType,
                                  AdNetworkCallback adNetworkCallback) {
        Logger2.setTag("AdNetworkImp");
        Logger2.log(Log.DEBUG, "showAdFromAdNetwork() Called.");
        AdNetworkError2 error;
        AdResponse response = (AdResponse) zoneInfos.get(showParameter.getZoneLocalId());
        String toastMessage;
        if (response != null) {
            // The stored response is updated to point at the showing activity, so each show
            // replaces the activity kept from the previous one.
            response.activity = activity;
            BaseAdNetwork baseAdNetwork = getAdTypeHandler(showParameter.getZoneLocalId());
            if (baseAdNetwork != null) {
                baseAdNetwork.show(
                        showParameter.createAdNetworkShowParams(activity, response, adId, adType, adNetworkCallback)
                );
                return;
            } else {
                toastMessage = "This Ad Type Is Not Initialized In This AdNetwork!";
                error = new AdNetworkError2(adId, adNetwork, toastMessage);
            }
        } else {
            toastMessage = "Ad is not ready";
            error = new AdNetworkError2(adId, adNetwork, toastMessage);
        }

        // Both failure paths end here: the error carries the ad id, this network and the message,
        // and the same message is shown as a toast.
        adNetworkCallback.onError(error);
        ToastUtils.showToast(activity, toastMessage);
    }

    /**
     * Returns null when nothing was registered for the zone, which showAd2 uses to decide whether
     * to load first.
     */
    public final BaseAdNetwork getAdTypeHandler(String zoneId) {
        if (adTypeHandlers != null) {
            return (BaseAdNetwork) adTypeHandlers.get(zoneId);
        }
        return null;
    }
}
