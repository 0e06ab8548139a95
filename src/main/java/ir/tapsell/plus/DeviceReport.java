/*
 * Gson-mapped device report whose fields serialize under the snake_case names in their
 * annotations. The constructor copies the device, OS, app and SDK parts from a ReportParts
 * builder. The gpu, runtime and state fields are never set here and stay null.
 */
package ir.tapsell.plus;

import com.google.gson.annotations.SerializedName;

public final class DeviceReport {

    @SerializedName("device")
    private DeviceInfo device;
    @SerializedName("app")
    private AppStartInfo app;
    @SerializedName("gpu")
    private GpuInfo gpu;
    @SerializedName("tapsell_plus_sdk")
    private SdkInfo tapsellPlusSdk;
    @SerializedName("os")
    private OsInfo os;
    @SerializedName("runtime")
    private RuntimeInfo runtime;
    @SerializedName("state")
    private DeviceState state;

    public DeviceReport(ReportParts builder) {
        // Each cast throws ClassCastException if the builder holds a value of another type.
        this.device = (DeviceInfo) builder.device;
        this.os = (OsInfo) builder.os;
        this.app = (AppStartInfo) builder.app;
        this.tapsellPlusSdk = (SdkInfo) builder.sdk;
    }
}
