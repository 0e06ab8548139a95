/*
 * Holds three untyped slots, handler, parameter and activity, whose meaning depends on which
 * constructor filled them. onShowError reads them as a WaterfallManager, a ShowParameter and an
 * Activity. When showing an ad fails, it records the error on the tracker that matches the zone's
 * request and the failing network. It then hands the same parameter back to the waterfall manager.
 * The other constructors put a purchase type, a function and a callback, or three Methods, into
 * the same fields.
 */
package ir.tapsell.plus;

import android.app.Activity;

import ir.tapsell.plus.model.ZoneModelTracker;
import ir.tapsell.plus.model.show.ShowParameter;

import java.lang.reflect.Method;

/**
 * The fields are typed Object so each constructor can store different types. The casts in
 * onShowError throw ClassCastException unless the first constructor filled them with a
 * WaterfallManager, a ShowParameter and an Activity.
 */
public final class AdNetworkCallback implements EmptyMarker2 {
    public Object handler;
    public Object parameter;
    public Object activity;

    public AdNetworkCallback(Object obj, Object obj2, Object obj3) {
        this.handler = obj;
        this.parameter = obj2;
        this.activity = obj3;
    }

    // Records the show error on the zone's tracker, then continues the waterfall.
    public void onShowError(AdNetworkError2 adNetworkError) {
        String zoneLocalId;
        Logger2.tag("WaterfallManager");
        Logger2.log(3, "onError");
        ShowParameter showParameter = (ShowParameter) this.parameter;
        zoneLocalId = showParameter.getZoneLocalId();
        WaterfallManager waterfallManager = (WaterfallManager) this.handler;
        WaterfallRegistry registry = WaterfallRegistry.getInstance();
        // The tracker update is skipped if the zone is not registered, has no request, or has no
        // tracker for the failing network. In all three cases the waterfall call below still runs.
        if (registry.zones.containsKey(zoneLocalId)) {
            WaterfallRegistry.getTrackerFactory();
            WaterfallRequest request = registry.getRequest(zoneLocalId);
            if (request != null) {
                ZoneModelTracker tracker = WaterfallTrackerFactory.findTracker(request, adNetworkError.getAdNetwork());
                if (tracker != null) {
                    tracker.setHasErrorInShow(true);
                    tracker.setShowErrorMessage(adNetworkError.getErrorMessage());
                    tracker.setShowErrorCode(adNetworkError.getErrorCode());
                    tracker.setShowErrorTimestamp(System.currentTimeMillis());
                }
            }
        }
        // Runs whether or not a tracker was updated, with the activity and parameter stored at
        // construction.
        waterfallManager.runWaterfallForShowAd2((Activity) this.activity, showParameter);

    }

    /**
     * Checks the purchase type and the callback for null before storing them. binaryFunction is
     * stored unchecked, in the activity slot.
     */
    public AdNetworkCallback(String str, BinaryFunction binaryFunction, SingleArgAction callback) {
        Logger2.checkNotNull(str, "purchaseType");
        Logger2.checkNotNull(callback, "callback");
        this.parameter = str;
        this.activity = binaryFunction;
        this.handler = callback;
    }

    public AdNetworkCallback() {
    }

    /**
     * Fills the fields in the order parameter, activity, handler, which is not the order used by
     * the first constructor.
     */
    public AdNetworkCallback(Method method, Method method2, Method method3) {
        this.parameter = method;
        this.activity = method2;
        this.handler = method3;
    }
}
