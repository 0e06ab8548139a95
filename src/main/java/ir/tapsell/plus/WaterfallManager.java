/*
 * Runs an ad mediation waterfall for one zone request: it takes the ordered network list from the
 * preference cache or the server, registers one tracker per network zone in WaterfallRegistry,
 * then requests one untried network at a time. Showing walks the same trackers and picks the first
 * network that has filled and has not yet tried to show. Per-request state lives in
 * WaterfallRegistry keyed by the zone local ID, while the cached waterfall and zoneResponses are
 * keyed by the app zone ID. When either walk runs out of networks, the request is marked FINISHED,
 * a status report for every tracker is posted to the server, and a task carrying the outcome is
 * dispatched.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.SdkConfigurationModel;
import ir.tapsell.plus.model.WaterfallItemStatus;
import ir.tapsell.plus.model.WaterfallModel;
import ir.tapsell.plus.model.WaterfallPrivacySettings;
import ir.tapsell.plus.model.WaterfallReportModel;
import ir.tapsell.plus.model.WaterfallRequestModel;
import ir.tapsell.plus.model.WaterfallViewInfo;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.ZoneModelTracker;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class WaterfallManager {

    /**
     * Holds per app zone ID data that chooseAdNetworkToRequest2 serialises into the failure
     * message in debug mode; the entry for a zone is removed when its request finishes with no
     * network left.
     */
    public final HashMap zoneResponses;

    public WaterfallManager(int variant) {
        // every variant starts with an empty response map
        switch (variant) {
            case 1:
                zoneResponses = new HashMap<>();
                return;
            default:
                zoneResponses = new HashMap<>();
                return;
        }
    }

    /**
     * Flags the tracker for the given ad network zone as the winner and stamps the win time; does
     * nothing when the local zone ID is unregistered, its entry is null or no tracker matches.
     */
    public static void markWin(WaterfallManager manager, String zoneLocalId, String adNetworkZoneId) {
        WaterfallRegistry registry = WaterfallRegistry.getInstance();
        if (registry.requests.containsKey(zoneLocalId)) {
            WaterfallTrackerFactory factory = WaterfallRegistry.getTrackerFactory();
            WaterfallRequest info = registry.getRequest(zoneLocalId);
            if (info != null) {
                ZoneModelTracker adEntry = WaterfallTrackerFactory.findTracker(info, adNetworkZoneId);
                if (adEntry != null) {
                    adEntry.setHasWin(true);
                    adEntry.setWinTimestamp(System.currentTimeMillis());
                }
            }
        }
    }

    /**
     * Builds one WaterfallViewInfo per tracker, in tracker insertion order, using each tracker's
     * request-phase error message and code, and posts the list as JSON to the request-event path.
     * The report is still sent for an unregistered zone, with an empty list.
     */
    public static void sendRequestReport(String zoneId) {
        LinkedHashMap zoneItemTrackerMap = null;
        WaterfallRegistry manager = WaterfallRegistry.getInstance();
        if (manager.requests.containsKey(zoneId)) {
            WaterfallTrackerFactory factory = WaterfallRegistry.getTrackerFactory();
            WaterfallRequest info = manager.getRequest(zoneId);
            zoneItemTrackerMap = info != null ? info.trackers : null;
        }
        // Read separately from the trackers; for an unregistered zone or an entry without a
        // waterfall this is null.
        String requestId = getRequestId(zoneId);
        Logger2.setTag("RequestReportManager");
        Logger2.log(3, "sendReport() Called.");
        ArrayList<WaterfallViewInfo> viewInfos = new ArrayList<>();
        if (zoneItemTrackerMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) zoneItemTrackerMap.entrySet()) {
                ZoneModelTracker tracker = (ZoneModelTracker) entry.getValue();
                if (tracker != null) {
                    // Status and detail text are derived by Logger2 from the tracker; null
                    // trackers are skipped rather than reported.
                    WaterfallItemStatus status = Logger2.getItemStatus(tracker);
                    viewInfos.add(WaterfallViewInfo.WaterfallViewInfoBuilder.aWaterfallViewInfo(Logger2.getStatusDetail(tracker, status),
                            tracker.getAdNetworkEnum(), status).withMessage(tracker.getRequestErrorMessage())
                            .withErrorCode(tracker.getRequestErrorCode()).build());
                }
            }
        }
        WaterfallReportModel reportModel = new WaterfallReportModel(viewInfos);
        // A missing request ID becomes an empty path segment, so the path ends in event/request/
        // instead of keeping the placeholder.
        String pathRequestId = requestId == null ? "" : requestId;
        Logger2.setTag("WebServices");
        Logger2.log(4, "sendRequestEvents() Called.");
        Request.Builder builder = new Request.Builder()
                .url("https://plus.tapsell.ir/" + "event/request/{requestId}".replace("{requestId}", pathRequestId));
        String body = new Gson().toJson(reportModel);
        Request httpRequest = builder.post(RequestBody.create(WebClient.MEDIA_TYPE, body)).build();
        // The call is queued on the shared client and its outcome goes to
        // WebClient.DEFAULT_CALLBACK, so this method returns before the post completes.
        WebClient.getClient().newCall(httpRequest).enqueue(WebClient.DEFAULT_CALLBACK);
    }

    /**
     * State becomes FINISHED before the completion task is posted, so anything that task triggers
     * sees the request as finished.
     */
    public static void finishRequest(AdRequestParameters adRequestParams, String errorMessage) {
        setRequestState(adRequestParams.getZoneLocalId(), RequestStateEnum.FINISHED);
        AdDispatcher.post(new WaterfallRequestTask(adRequestParams, errorMessage, 0));
    }

    /**
     * Zones not in the registry, or registered with a null entry, are ignored silently, so calling
     * this before runWaterfall2 registers the request has no effect.
     */
    public static void setRequestState(String zoneId, RequestStateEnum state) {
        WaterfallRegistry registry = WaterfallRegistry.getInstance();
        if (registry.requests.containsKey(zoneId)) {
            WaterfallTrackerFactory manager = WaterfallRegistry.getStateFactory();
            WaterfallRequest info = registry.getRequest(zoneId);
            if (info != null) {
                info.state = state;
            }
        }
    }

    /**
     * Same as sendRequestReport except that each entry carries the tracker's show-phase error
     * message and code and the report goes to the impression-event path.
     */
    public static void sendShowReport(String zoneId) {
        LinkedHashMap zoneItemTrackerMap = null;
        WaterfallRegistry manager = WaterfallRegistry.getInstance();
        if (manager.requests.containsKey(zoneId)) {
            WaterfallTrackerFactory factory = WaterfallRegistry.getTrackerFactory();
            WaterfallRequest info = manager.getRequest(zoneId);
            zoneItemTrackerMap = info != null ? info.trackers : null;
        }
        String requestId = getRequestId(zoneId);
        Logger2.setTag("ShowReportManager");
        Logger2.log(3, "sendReport() Called.");
        ArrayList<WaterfallViewInfo> viewInfos = new ArrayList<>();
        if (zoneItemTrackerMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) zoneItemTrackerMap.entrySet()) {
                ZoneModelTracker tracker = (ZoneModelTracker) entry.getValue();
                if (tracker != null) {
                    WaterfallItemStatus status = Logger2.getItemStatus(tracker);
                    viewInfos.add(WaterfallViewInfo.WaterfallViewInfoBuilder.aWaterfallViewInfo(Logger2.getStatusDetail(tracker, status),
                            tracker.getAdNetworkEnum(), status).withMessage(tracker.getShowErrorMessage())
                            .withErrorCode(tracker.getShowErrorCode()).build());
                }
            }
        }
        WaterfallReportModel reportModel = new WaterfallReportModel(viewInfos);
        String pathRequestId = requestId == null ? "" : requestId;
        Logger2.setTag("WebServices");
        Logger2.log(4, "send report");
        Request.Builder builder = new Request.Builder()
                .url("https://plus.tapsell.ir/" + "event/impression/{requestId}".replace("{requestId}", pathRequestId));
        String body = new Gson().toJson(reportModel);
        Request httpRequest = builder.post(RequestBody.create(WebClient.MEDIA_TYPE, body)).build();
        WebClient.getClient().newCall(httpRequest).enqueue(WebClient.DEFAULT_CALLBACK);
    }

    /**
     * Returns the request ID of the waterfall stored for this local zone, or null when the zone is
     * unregistered, its entry is null or it holds no waterfall.
     */
    public static String getRequestId(String zoneId) {
        WaterfallRegistry manager = WaterfallRegistry.getInstance();
        String requestId = null;
        if (manager.requests.containsKey(zoneId)) {
            WaterfallTrackerFactory factory = WaterfallRegistry.getStateFactory();
            WaterfallRequest info = manager.getRequest(zoneId);
            WaterfallModel waterfall = info != null ? info.waterfall : null;
            if (waterfall != null) {
                requestId = waterfall.getRequestId();
            }
        }
        return requestId;
    }

    /**
     * With a cached waterfall for the app zone ID the request is registered and run at once;
     * otherwise the server is asked and a WaterfallRequestTask2 built from this manager, the
     * activity and the parameters receives the response.
     */
    public void runWaterfall2(final Activity activity, final AdRequestParameters adRequestParams) {
        Logger2.setTag("WaterfallManager");
        Logger2.log(3, "runWaterfall() Called.");
        String appZoneId = adRequestParams.getZoneId();
        Logger2.setTag("WaterfallManager");
        Logger2.log(3, "getWaterfallFromCache() Called.");
        List<ZoneModel> adNetworks = null;
        WaterfallModel cachedWaterfall = null;
        try {
            // The cache key is the app zone ID, not the local one, so every request for the same
            // app zone reads the same cached waterfall.
            String waterfallModeJson = SdkPreferences.getInstance().getString(appZoneId);
            cachedWaterfall = new Gson().fromJson(waterfallModeJson, WaterfallModel.class);
        } catch (Exception e) {
            // an unreadable cache falls back to the server
        }
        if (cachedWaterfall != null) {
            Logger2.setTag("WaterfallManager");
            Logger2.log(3, "fetchWaterfallFromServer() Called.");
            // A server fetch is still started, but its result goes to a NoOpWaterfallCallback
            // instead of driving this request, which proceeds from the cached copy.
            getWaterfallFromServer2(activity, adRequestParams, new NoOpWaterfallCallback());
            WaterfallRegistry manager = WaterfallRegistry.getInstance();
            String zoneId = adRequestParams.getZoneId();
            String zoneItemTrackerId = adRequestParams.getZoneLocalId();
            WaterfallRequest newInfo = new WaterfallRequest(zoneId, cachedWaterfall);
            HashMap requests = manager.requests;
            // Registering under the local zone ID replaces any earlier WaterfallRequest for it,
            // discarding its trackers and state.
            requests.put(zoneItemTrackerId, newInfo);
            WaterfallTrackerFactory factory = WaterfallRegistry.getStateFactory();
            WaterfallRequest info = manager.getRequest(zoneItemTrackerId);
            WaterfallModel waterfallModel = info != null ? info.waterfall : null;
            if (waterfallModel != null) {
                adNetworks = waterfallModel.getWaterfall();
            }
            if (adNetworks != null) {
                // Trackers go into a LinkedHashMap in waterfall order, which fixes the order later
                // walks follow; a zone ID listed twice, as in A, B, A, keeps a single tracker, the
                // later one, in A's first position.
                for (ZoneModel adInfo : adNetworks) {
                    String adNetworkZoneId = adInfo.getZoneId();
                    AdNetworkEnum adNetwork = adInfo.getName();
                    if (requests.containsKey(zoneItemTrackerId)) {
                        WaterfallTrackerFactory manager2 = WaterfallRegistry.getTrackerFactory();
                        WaterfallRequest info2 = manager.getRequest(zoneItemTrackerId);
                        if (info2 != null) {
                            ZoneModelTracker zoneItemTracker = new ZoneModelTracker(adNetwork);
                            info2.trackers.put(adNetworkZoneId, zoneItemTracker);
                        }
                    }
                }
            }
            // The state becomes IN_REQUEST only after every tracker exists, and then the first
            // untried network is requested.
            setRequestState(adRequestParams.getZoneLocalId(), RequestStateEnum.IN_REQUEST);
            chooseAdNetworkToRequest2(activity, adRequestParams);
        } else {
            getWaterfallFromServer2(activity, adRequestParams, new WaterfallRequestTask2(this, activity, adRequestParams));
        }
    }

    /**
     * Builds a WaterfallRequestModel from device, advertising, app-set and privacy data, posts it
     * as JSON to the waterfall path for the app ID and app zone ID, and hands the response to a
     * WaterfallResponseCallback that wraps responseCallback.
     */
    public void getWaterfallFromServer2(final Context context, final AdRequestParameters adRequestParams,
                                        final AdDispatcher responseCallback) {
        Logger2.setTag("WaterfallManager");
        Logger2.log(3, "getWaterfallFromServer() Called.");

        HttpTaskHandler httpRequestHelper = HttpTaskHandler.getInstance();
        SdkConfigurationModel configuration = SdkConfigHolder.getConfig();
        String stackTrace = "";
        // The stack trace is sent only when a configuration exists and enables it; otherwise the
        // field is an empty string, never null.
        if (configuration != null && SdkConfigHolder.getConfig().isStackTraceEnabled()) {
            String storedStackTrace = (String) httpRequestHelper.stackTrace;
            if (storedStackTrace != null) {
                stackTrace = storedStackTrace;
            }
        }
        String device = AppConfig.getInstance().networkOperatorName;
        int connectionType = AppConfig.getInstance().networkType;
        AppConfig appConfig = AppConfig.getInstance();
        // A null or empty advertising ID is reloaded from preferences and stored back in AppConfig
        // so later calls reuse it; it can still end up null.
        if (Strings.isNullOrEmpty(appConfig.advertisingId)) {
            appConfig.advertisingId = SdkPreferences.getInstance().getPreferences().getString("advertising-client-id", null);
        }
        String adId = appConfig.advertisingId;
        String appSetId = AppConfig.getInstance().getAppSetInfo().id;
        int appSetScope = AppConfig.getInstance().getAppSetInfo().scope;
        // Scope 2 maps to developer and 1 to app; any other value, for example 0, sends no scope
        // name.
        String appSetScopeName = appSetScope == 2 ? "developer" : appSetScope == 1 ? "app" : null;

        PrivacyManager privacyManager = PrivacyManager.getInstance();
        // The settings object is created once and reused; each call overwrites its consent and
        // installation-source fields in place.
        if ((WaterfallPrivacySettings) privacyManager.privacySettings == null) {
            privacyManager.privacySettings = new WaterfallPrivacySettings();
        }
        ApprovalStatus approvalStatus = PrivacyManager.getApprovalStatus();
        boolean sdkConsentStatus = privacyManager.isSdkConsentGiven(context);
        AppConfig.getInstance();
        String installationSource = AppConfig.getInstallerPackage(context);
        WaterfallPrivacySettings privacySettings = (WaterfallPrivacySettings) privacyManager.privacySettings;
        privacySettings.setUserConsentStatus(approvalStatus);
        privacySettings.setSdkConsentStatus(sdkConsentStatus);
        privacySettings.setInstallationSource(installationSource);

        // Size is not part of the constructor; it is set below only for standard banners.
        WaterfallRequestModel requestModel = new WaterfallRequestModel(stackTrace, device, connectionType, adId,
                appSetId, appSetScopeName, privacySettings);

        // Only standard banner requests send a size: BANNER_300x250 becomes 300*250, and a type
        // outside the switch leaves size null.
        if (adRequestParams instanceof StandardBannerAdRequestParameters) {
            TapsellPlusBannerType bannerType = ((StandardBannerAdRequestParameters) adRequestParams).getBannerType();
            String size = null;
            switch (bannerType) {
                case BANNER_320x50:
                    size = "320*50";
                    break;
                case BANNER_320x100:
                    size = "320*100";
                    break;
                case BANNER_300x250:
                    size = "300*250";
                    break;
                case BANNER_250x250:
                    size = "250*250";
                    break;
                case BANNER_160x600:
                    size = "160*600";
                    break;
                case BANNER_468x60:
                    size = "468*60";
                    break;
                case BANNER_728x90:
                    size = "728*90";
                    break;
                default:
                    break;
            }
            requestModel.setSize(size);
        }

        AppConfig appIdConfig = AppConfig.getInstance();
        // The app ID and, further down, the user ID are read from preferences only while AppConfig
        // holds null, then kept there for later calls.
        if (appIdConfig.appId == null) {
            appIdConfig.appId = SdkPreferences.getInstance().getString("PREF_APP_ID");
        }
        String appId = appIdConfig.appId;
        String zoneId = adRequestParams.getZoneId();

        WaterfallResponseCallback responseHandler = new WaterfallResponseCallback(this, adRequestParams, responseCallback);
        Logger2.setTag("WebServices");
        Logger2.log(4, "get water fall");
        // With app ID a1 and zone ID z9 the path becomes waterfall/a1/z9 under the base host.
        Request.Builder builder = new Request.Builder()
                .url("https://plus.tapsell.ir/"
                        + "waterfall/{appId}/{zoneId}".replace("{appId}", appId).replace("{zoneId}", zoneId));
        AppConfig userIdConfig = AppConfig.getInstance();
        if (userIdConfig.userId == null) {
            userIdConfig.userId = SdkPreferences.getInstance().getString("PREF_USER_ID");
        }
        // The user-id header takes the cached AppConfig value; the SDK version name and code are
        // sent as fixed headers with every waterfall request.
        Request.Builder headerBuilder = builder.header("user-id", userIdConfig.userId).header("sdk-version-name", "2.3.0")
                .header("sdk-version-code", String.valueOf(200300099));
        String body = new Gson().toJson(requestModel);
        Request httpRequest = headerBuilder.post(RequestBody.create(WebClient.MEDIA_TYPE, body)).build();
        // The call is queued asynchronously, so this method returns at once and the response
        // arrives later on WaterfallResponseCallback.
        WebClient.getClient().newCall(httpRequest).enqueue(responseHandler);
    }

    /**
     * Picks the first tracker, in waterfall order, whose network has not been tried, marks it
     * tried and requests an ad from that network; when no ZoneModel is found it reports every
     * tracker and finishes the request with an error message.
     */
    public void chooseAdNetworkToRequest2(final Activity activity, final AdRequestParameters adRequestParams) {
        Logger2.setTag("WaterfallManager");
        Logger2.log(3, "chooseAdNetworkToRequest() Called.");
        WaterfallRegistry manager = WaterfallRegistry.getInstance();
        String zoneLocalId = adRequestParams.getZoneLocalId();
        String adNetworkZoneIdToRequest = null;
        ZoneModel adInfo = null;
        if (manager.requests.containsKey(zoneLocalId)) {
            WaterfallTrackerFactory factory = WaterfallRegistry.getTrackerFactory();
            WaterfallRequest info = manager.getRequest(zoneLocalId);
            if (info != null) {
                LinkedHashMap map = info.trackers;
                if (map != null) {
                    Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        // Example: trackers A tried, B untried and C untried select B; since B is
                        // marked tried below, a later pass selects C.
                        if (!((ZoneModelTracker) entry.getValue()).hasTriedToRequest()) {
                            adNetworkZoneIdToRequest = (String) entry.getKey();
                            break;
                        }
                    }
                }
            }
            // For an unregistered zone this lookup is skipped and adInfo stays null, which leads
            // to the failure branch.
            adInfo = manager.findZoneModel(zoneLocalId, adNetworkZoneIdToRequest);
        }

        if (adInfo != null) {
            String requestZoneLocalId = adRequestParams.getZoneLocalId();
            String adNetworkZoneId = adInfo.getZoneId();
            WaterfallRegistry registry = WaterfallRegistry.getInstance();
            if (registry.requests.containsKey(requestZoneLocalId)) {
                WaterfallTrackerFactory factory = WaterfallRegistry.getTrackerFactory();
                WaterfallRequest info = registry.getRequest(requestZoneLocalId);
                if (info != null) {
                    ZoneModelTracker adEntry = WaterfallTrackerFactory.findTracker(info, adNetworkZoneId);
                    if (adEntry != null) {
                        // Marked before the request is issued, so any later pass over the trackers
                        // skips this network even if the request fails.
                        adEntry.setHasTriedToRequest(true);
                        adEntry.setRequestTimestamp(System.currentTimeMillis());
                    }
                }
            }
            WaterfallRegistry networkManager = TapsellPlusSdk.getConfigStore();
            activity.getApplication();
            RequestErrorHandler responseHandler = new RequestErrorHandler(WaterfallManager.this, activity, adRequestParams);
            Logger2.setTag("AdNetworkManager");
            Logger2.log(3, "request ad");
            AdNetworkImpl adNetworkImpl = networkManager.getAdNetwork(adInfo.getName());
            // A network with no implementation in the store is not requested; a DeferredTask
            // carrying the handler and zone model is posted instead.
            if (adNetworkImpl == null) {
                AdDispatcher.post(new DeferredTask(responseHandler, adInfo, 25));
            } else {
                Logger2.setTag("AdNetworkImp");
                Logger2.log(3, "requestAd() Called.");
                if (adNetworkImpl.isInitialized()) {
                    // One adapter is created per local zone ID and reused by later requests for
                    // the same zone.
                    if (adNetworkImpl.getAdapter(adRequestParams.getZoneLocalId()) == null) {
                        adNetworkImpl.createAdapter(adRequestParams.getAdType(), adRequestParams.getZoneLocalId());
                    }
                    // The parameters combine the caller's request with the chosen network's zone
                    // ID and extra params, and route results to responseHandler.
                    GeneralAdRequestParams generalParams = adRequestParams.createGeneralAdRequestParams(activity, adInfo.getZoneId(),
                            adRequestParams.getAdType(), responseHandler, adInfo.getExtraParams());
                    String adapterZoneLocalId = adRequestParams.getZoneLocalId();
                    String message = "requestAdFromAdNetwork() Called! " + adNetworkImpl.adNetworkName;
                    Logger2.setTag("AdNetworkImp");
                    Logger2.log(3, message);
                    AdTypeAdapter adapter = adNetworkImpl.getAdapter(adapterZoneLocalId);
                    if (adapter != null) {
                        // Results return through an AdNetworkCallback bound to this network, the
                        // local zone ID and the same parameters.
                        adapter.requestAd(generalParams, new AdNetworkCallback(adNetworkImpl, adapterZoneLocalId, generalParams));
                    } else {
                        // If no adapter exists even after creation, a DeferredTask for the network
                        // is posted instead of a request.
                        AdDispatcher.post(new DeferredTask(adNetworkImpl, generalParams, 22));
                    }
                } else {
                    // A network that is not initialized gets a CallbackTask with the handler and
                    // zone model rather than a request.
                    AdDispatcher.post(new CallbackTask(adNetworkImpl, 5, responseHandler, adInfo));
                }
            }
        } else {
            // Reached whenever no ZoneModel was found to request, including for an unregistered
            // zone; the report goes out before finishRequest, with the trackers in their final
            // state.
            sendRequestReport(adRequestParams.getZoneLocalId());
            String details = "All Ad Networks Returned Error!";
            // In debug mode the stored entry for the app zone is appended as JSON; a missing entry
            // serialises as null and is still appended, and a non-Map value or serialisation error
            // is swallowed, leaving the plain message.
            if (Logger2.isDebug) {
                try {
                    Map waterfall = (Map) zoneResponses.get(adRequestParams.getZoneId());
                    Gson gson = new Gson();
                    String json = gson.toJson(waterfall);
                    if (json != null && !json.isEmpty()) {
                        details += " - " + json;
                    }
                } catch (Exception e) {
                    // the extra details are only a debugging aid
                }
            }
            finishRequest(adRequestParams, details);
            // Removed only after finishRequest, so the debug details above could still read it.
            zoneResponses.remove(adRequestParams.getZoneId());
        }
    }

    /**
     * Picks the first tracker that has filled and has not tried to show, marks it, and asks that
     * network to show; when none qualifies the request is finished, a show report is sent and a
     * ResponseErrorRunnable is posted.
     */
    public void runWaterfallForShowAd2(final Activity activity, final ShowParameter parameter) {
        Logger2.setTag("WaterfallManager");
        Logger2.log(3, "runWaterfallForShowAd() Called.");

        WaterfallRegistry manager = WaterfallRegistry.getInstance();
        String zoneLocalId = parameter.getZoneLocalId();
        ZoneModel adInfo;
        if (manager.requests.containsKey(zoneLocalId)) {
            WaterfallTrackerFactory factory = WaterfallRegistry.getTrackerFactory();
            WaterfallRequest info = manager.getRequest(zoneLocalId);
            String adNetworkZoneIdToShow = null;
            if (info != null) {
                LinkedHashMap map = info.trackers;
                if (map != null) {
                    Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        // Example: A unfilled, B filled and already shown, C filled and not shown
                        // selects C.
                        if (((ZoneModelTracker) entry.getValue()).hasFilled() && !((ZoneModelTracker) entry.getValue()).hasTriedToShow()) {
                            adNetworkZoneIdToShow = (String) entry.getKey();
                            break;
                        }
                    }
                }
            }
            adInfo = manager.findZoneModel(zoneLocalId, adNetworkZoneIdToShow);
        } else {
            adInfo = null;
        }
        WaterfallRegistry zoneRegistry = WaterfallRegistry.getInstance();
        String showZoneLocalId = parameter.getZoneLocalId();
        // The app zone ID recorded at registration is copied onto the parameter, or null for an
        // unregistered zone, before either branch runs.
        parameter.setZoneId(zoneRegistry.requests.containsKey(showZoneLocalId) ? zoneRegistry.getRequest(showZoneLocalId).zoneId : null);

        if (adInfo != null) {
            String trackerZoneLocalId = parameter.getZoneLocalId();
            String shownZoneId = adInfo.getZoneId();
            WaterfallRegistry registry = WaterfallRegistry.getInstance();
            if (registry.requests.containsKey(trackerZoneLocalId)) {
                WaterfallTrackerFactory factory = WaterfallRegistry.getTrackerFactory();
                WaterfallRequest info = registry.getRequest(trackerZoneLocalId);
                if (info != null) {
                    ZoneModelTracker adEntry = WaterfallTrackerFactory.findTracker(info, shownZoneId);
                    if (adEntry != null) {
                        // Marked before showing, so the next pass moves on to another filled
                        // network even if this show fails.
                        adEntry.setHasTriedToShow(true);
                        adEntry.setShowTimestamp(System.currentTimeMillis());
                    }
                }
            }
            // The chosen ZoneModel is stored on the parameter and read back below for the network
            // name and its zone ID.
            parameter.setZoneModel(adInfo);
            WaterfallRegistry networkManager = TapsellPlusSdk.getConfigStore();
            activity.getApplication();
            AdNetworkEnum adNetwork = parameter.getZoneModel().getName();
            String adNetworkZoneId = parameter.getZoneModel().getZoneId();
            AdTypeEnum adType = parameter.getAdType();
            AdNetworkCallback responseHandler = new AdNetworkCallback(this, parameter, activity);
            Logger2.setTag("AdNetworkManager");
            Logger2.log(3, "show ad");
            AdNetworkImpl adNetworkImpl = networkManager.getAdNetwork(adNetwork);
            if (adNetworkImpl == null) {
                // A network with no implementation in the store is not shown; a DispatchTask with
                // the zone ID, store, network and handler is posted instead.
                AdDispatcher.post(new DispatchTask(3, adNetworkZoneId, networkManager, adNetwork, responseHandler));
            } else {
                adNetworkImpl.showAd(activity, parameter, adNetworkZoneId, adType, responseHandler);
            }
        } else {
            // FINISHED is set before the report and the error task, the same order finishRequest
            // uses.
            setRequestState(parameter.getZoneLocalId(), RequestStateEnum.FINISHED);
            sendShowReport(parameter.getZoneLocalId());
            ResponseErrorRunnable adTask = new ResponseErrorRunnable(parameter);
            AdDispatcher.post(adTask);
        }
    }

}
