/*
 * Handles a failed ad request for one zone. It first records the failing network's error message
 * in the response store's per-zone map. It then marks the matching zone tracker of the registered
 * waterfall request with the error message, code and time. Finally it hands control back to the
 * response store. The store, activity and request parameters are fixed at construction and shared
 * by every call.
 */
package ir.tapsell.plus;

import android.app.Activity;

import ir.tapsell.plus.model.ZoneModelTracker;
import ir.tapsell.plus.model.request.AdRequestParameters;

import java.util.HashMap;
import java.util.Map;

public final class RequestErrorHandler extends AdRequestCallback {

    public final AdResponseStore responseStore;
    public final Activity activity;
    public final AdRequestParameters requestParameters;

    public RequestErrorHandler(AdResponseStore responseStore, Activity activity, AdRequestParameters requestParameters) {
        this.responseStore = responseStore;
        this.activity = activity;
        this.requestParameters = requestParameters;
    }

    @Override
    public final void onRequestError(AdNetworkError2 errorInfo) {
        // 1) Record the error message for this zone
        HashMap responsesByZone = responseStore.errorsByZone;
        String zoneId = requestParameters.getZoneId();
        // The inner map is keyed by network name, so a later error from the same network
        // overwrites the earlier message.
        Map zoneErrors = (Map) responsesByZone.get(zoneId);
        if (zoneErrors != null) {
            zoneErrors.put(errorInfo.getAdNetworkName(), errorInfo.getErrorMessage());
        } else {
            zoneErrors = new HashMap<>();
            zoneErrors.put(errorInfo.getAdNetworkName(), errorInfo.getErrorMessage());
            responseStore.errorsByZone.put(zoneId, zoneErrors);
        }

        // 2) Mark the zone tracker of this waterfall request as failed
        String requestLocalId = requestParameters.getZoneLocalId();
        WaterfallRegistry agInstance = WaterfallRegistry.getInstance();
        // If the local id is not registered, or the request or tracker lookup returns null, the
        // tracker is left alone, but the store is still called afterwards.
        if (agInstance.requests.containsKey(requestLocalId)) {
            ZoneTrackerManager trackerManager = WaterfallRegistry.getTrackerManager();
            WaterfallRequest waterfallRequest = agInstance.getRequest(requestLocalId);
            if (waterfallRequest != null) {
                ZoneModelTracker tracker = trackerManager.findZoneTracker(waterfallRequest, errorInfo.getAdNetwork());
                if (tracker != null) {
                    tracker.setHasErrorInRequest(true);
                    tracker.setRequestErrorMessage(errorInfo.getErrorMessage());
                    tracker.setRequestErrorCode(errorInfo.getErrorCode());
                    // Wall-clock milliseconds since the epoch.
                    tracker.setRequestErrorTimestamp(System.currentTimeMillis());
                }
            }
        }

        // 3) Let the responseStore continue with the request
        responseStore.handleRequestResult(activity, requestParameters);
    }
}
