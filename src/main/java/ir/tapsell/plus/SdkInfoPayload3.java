/*
 * Gson payload describing SDK details, copied from a ConfigEntry; each @SerializedName value sets
 * the JSON key.
 */
package ir.tapsell.plus;

import com.google.gson.annotations.SerializedName;

public final class SdkInfoPayload3 {
    @SerializedName("sdk_version_name")
    private String sdkVersionName;
    @SerializedName("sdk_version_code")
    private int sdkVersionCode;
    @SerializedName("sdk_plugin_version")
    private String sdkPluginVersion;
    @SerializedName("sdk_build_type")
    private String sdkBuildType;
    @SerializedName("sdk_platform")
    private String sdkPlatform;

    public SdkInfoPayload3(ConfigEntry configEntry) {
        this.sdkVersionName = configEntry.name;
        this.sdkVersionCode = configEntry.type;
        // sdk_plugin_version is always null here, and Gson leaves null fields out unless
        // serializeNulls is enabled.
        this.sdkPluginVersion = null;
        this.sdkBuildType = configEntry.url;
        this.sdkPlatform = configEntry.token;
    }
}
