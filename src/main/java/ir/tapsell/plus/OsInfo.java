/*
 * Gson-mapped operating system description, serialized under the annotated snake_case names. The
 * constructor copies name, version, build, kernel version and the rooted flag from an OsDetails,
 * and always sets rawDescription to null.
 */
package ir.tapsell.plus;

import com.google.gson.annotations.SerializedName;

public final class OsInfo {

    @SerializedName("kernel_version")
    private String kernelVersion;
    @SerializedName("version")
    private String version;
    @SerializedName("build")
    private String build;
    @SerializedName("raw_description")
    private String rawDescription;
    @SerializedName("name")
    private String name;
    @SerializedName("rooted")
    private boolean rooted;

    public OsInfo(OsDetails details) {
        this.name = details.name;
        this.version = details.version;
        this.build = details.build;
        this.kernelVersion = details.kernelVersion;
        this.rooted = details.rooted;
        this.rawDescription = null;
    }
}
