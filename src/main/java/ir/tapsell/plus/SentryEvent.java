/*
 * A Gson-serialized event body whose fields map to the JSON keys named in their SerializedName
 * annotations. The constructor copies the id, timestamp, platform, level, tags, exception,
 * message, contexts and sdk from an EventBuilder. It sets logger, transaction, server name,
 * release, dist, environment, modules and fingerprint to null. extra, breadcrumbs and user are
 * never assigned, so they keep Java's default of null.
 */
package ir.tapsell.plus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SentryEvent {

    @SerializedName("extra")
    private ExtraPayload extraData;

    @SerializedName("breadcrumbs")
    private BreadcrumbsPayload breadcrumbs;

    @SerializedName("user")
    private UserPayload user;

    @SerializedName("event_id")
    private String eventId;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("platform")
    private String platform;

    @SerializedName("level")
    private String level;

    @SerializedName("logger")
    private String logger;

    @SerializedName("transaction")
    private String transaction;

    @SerializedName("server_name")
    private String serverName;

    @SerializedName("release")
    private String release;

    @SerializedName("dist")
    private String dist;

    @SerializedName("tags")
    private SdkInfoPayload2 tags;

    @SerializedName("environment")
    private String environment;

    @SerializedName("modules")
    private List<Object> modules;

    @SerializedName("fingerprint")
    private List<String> fingerprint;

    @SerializedName("exception")
    private ExceptionPayload exception;

    @SerializedName("message")
    private MessagePayload message;

    @SerializedName("contexts")
    private DeviceReport contexts;

    @SerializedName("sdk")
    private SdkInfoPayload sdk;

    /**
     * Builder values are read once, here; reassigning a builder field afterwards does not change
     * this event.
     */
    public SentryEvent(EventBuilder builder) {
        eventId = builder.eventId;
        timestamp = builder.timestamp;
        platform = builder.platform;
        level = builder.level;
        // These eight fields are null for every event built through this constructor.
        logger = null;
        transaction = null;
        serverName = null;
        release = null;
        dist = null;
        tags = builder.tags;
        environment = null;
        modules = null;
        fingerprint = null;
        exception = builder.exception;
        message = builder.message;
        contexts = builder.contexts;
        sdk = builder.sdk;
    }

}
