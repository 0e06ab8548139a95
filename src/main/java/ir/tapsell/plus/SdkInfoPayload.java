/*
 * Holds SDK name and version for Gson serialization under the annotated keys. The constructor
 * casts the source's first and second parts to String and leaves integrations and packages null.
 */
package ir.tapsell.plus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SdkInfoPayload {
    @SerializedName("name")
    private String name;
    @SerializedName("version")
    private String version;
    @SerializedName("integrations")
    private List<String> integrations;
    @SerializedName("packages")
    private List<Object> packages;

    public SdkInfoPayload(ActivityLaunchers sdkInfo) {
        this.name = (String) sdkInfo.first;
        this.version = (String) sdkInfo.second;
    }
}
