/*
 * Gson payload whose five fields are copied from a purchase info object when built and serialized
 * under the snake_case JSON keys set by the annotations.
 */
package ir.tapsell.plus;

import com.google.gson.annotations.SerializedName;

public final class SdkInfoPayload2 {
    @SerializedName("app_id")
    private String appId;
    @SerializedName("app_target")
    private int appTarget;
    @SerializedName("brand")
    private String brand;
    @SerializedName("tapsell_sdk_platform")
    private String platform;
    @SerializedName("tapsell_sdk_version")
    private String sdkVersion;

    public SdkInfoPayload2(PurchaseInfo2 purchaseInfo) {
        this.appId = purchaseInfo.purchaseToken;
        this.appTarget = purchaseInfo.responseCode;
        this.brand = purchaseInfo.productId;
        this.platform = purchaseInfo.signature;
        this.sdkVersion = purchaseInfo.orderId;
    }
}
