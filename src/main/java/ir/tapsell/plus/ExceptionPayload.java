/*
 * Holds one exception record as a Gson-serializable payload, with JSON keys set by the
 * annotations. The constructor fills type, value and stacktrace from a three-part callback object.
 * The module, thread_id and mechanism fields stay null, so Gson's default settings leave them out
 * of the output.
 */
package ir.tapsell.plus;

import com.google.gson.annotations.SerializedName;

public final class ExceptionPayload {
    @SerializedName("type")
    private String type;
    @SerializedName("value")
    private String value;
    @SerializedName("module")
    private String module = null;
    @SerializedName("thread_id")
    private String threadId = null;
    @SerializedName("mechanism")
    private ExceptionMechanism mechanism = null;
    @SerializedName("stacktrace")
    private StackTraceInfo stacktrace;

    public ExceptionPayload(AdNetworkCallback exception) {
        // The casts assume first and second are Strings and third is a StackTraceInfo. Any other
        // type throws ClassCastException.
        this.type = (String) exception.first;
        this.value = (String) exception.second;
        this.stacktrace = (StackTraceInfo) exception.third;
    }
}
