/*
 * Task that continues an ad request once waterfall data is ready, or reports why it cannot. run
 * checks that the activity is still alive before running the waterfall. onFailure reports the
 * error as a crash event and then ends the request.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.util.Log;

import ir.tapsell.plus.model.request.AdRequestParameters;

public final class WaterfallRequestTask2 extends AdDispatcher {

    public final WaterfallManager waterfallManager;
    public final Activity activity;
    public final AdRequestParameters requestParameters;

    public WaterfallRequestTask2(WaterfallManager waterfallManager, Activity activity, AdRequestParameters requestParameters) {
        this.waterfallManager = waterfallManager;
        this.activity = activity;
        this.requestParameters = requestParameters;
    }

    @Override
    public final void run() {
        boolean isActivityDead = isActivityDead(activity);

        // If the activity is gone, the request is ended with a message and the waterfall is never
        // run.
        if (isActivityDead) {
            WaterfallManager.finishRequest(requestParameters, "Get Waterfall Takes So Long, and Activity is Dead!");
        } else
            waterfallManager.runWaterfall2(activity, requestParameters);
    }

    @Override
    public final void onFailure(String message) {
        ResponseDispatcher2.getInstance();
        String reportMessage = TextUtil.format("No Waterfall in Cache and Waterfall API has Error: ", message);
        SentryLevel level = SentryLevel.ERROR;
        try {
            String sentryURL;
            if (ObjectUtils.getConfig() != null) {
                sentryURL = ObjectUtils.getConfig().getSentryURL();
            } else {
                sentryURL = null;
            }
            String authHeader = ResponseDispatcher2.buildAuthHeader(sentryURL);
            // The configured endpoint is used only when both the URL and its derived auth header
            // exist; otherwise the built-in endpoint and header are used.
            if (sentryURL != null && authHeader != null) {
                CrashReportSender.send(CrashEventFactory.createEvent(activity, reportMessage, level), sentryURL, authHeader);
            } else {
                CrashReportSender.send(CrashEventFactory.createEvent(activity, reportMessage, level),
                        "https://SENTRY_KEY_PLACEHOLDER@sentry.example/api/64/store/",
                        "Sentry sentry_version=7,sentry_client=sentry-java/1.7.14-548f5,sentry_key=SENTRY_KEY_PLACEHOLDER");
            }
        } catch (Throwable e) {
            String errorMessage = e.getMessage();
            Logger2.logError("");
            Logger2.log(Log.ERROR, errorMessage);
        }
        WaterfallManager.finishRequest(requestParameters, TextUtil.format("No Waterfall in Cache and Waterfall API has Error: ", message));
    }
}
