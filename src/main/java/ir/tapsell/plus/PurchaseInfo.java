/*
 * Immutable value for one purchase record: its identifiers, state, time, the raw JSON and its
 * signature. Only the state, the JSON and the signature are checked for null. The other strings
 * may be null, and equals, hashCode and toString all handle that. equals and hashCode use all nine
 * fields, so two records are equal only when every field matches.
 */
package ir.tapsell.plus;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseInfo {
    public final String orderId;
    public final String payload;
    public final String packageName;
    public final PurchaseState purchaseState;
    public final long purchaseTime;
    public final String productId;
    public final String purchaseToken;
    public final String originalJson;
    public final String dataSignature;

    /**
     * The parameter order differs from the field order, with purchaseToken second. A null
     * purchaseState, originalJson or dataSignature throws from the Intrinsics checks before any
     * field is assigned.
     */
    public PurchaseInfo(String orderId, String purchaseToken, String payload, String packageName, PurchaseState purchaseState, long purchaseTime, String productId, String originalJson, String dataSignature) {
        Intrinsics.checkNotNullParameter(purchaseState, "purchaseState");
        Intrinsics.checkNotNullParameter(originalJson, "originalJson");
        Intrinsics.checkNotNullParameter(dataSignature, "dataSignature");
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.payload = payload;
        this.packageName = packageName;
        this.purchaseState = purchaseState;
        this.purchaseTime = purchaseTime;
        this.productId = productId;
        this.originalJson = originalJson;
        this.dataSignature = dataSignature;
    }

    @Override
	public boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the object must be a PurchaseInfo
        // whose fields all match.
        if ((this != obj)) {
            if (obj instanceof PurchaseInfo) {
                PurchaseInfo other = (PurchaseInfo) obj;
                // purchaseTime is compared with ==. The other fields use areEqual, under which two
                // nulls are equal and null never equals a non-null value.
                if ((Intrinsics.areEqual(this.orderId, other.orderId)) && (Intrinsics.areEqual(this.purchaseToken, other.purchaseToken)) && (Intrinsics.areEqual(this.payload, other.payload)) && (Intrinsics.areEqual(this.packageName, other.packageName)) && (Intrinsics.areEqual(this.purchaseState, other.purchaseState)) && (this.purchaseTime == other.purchaseTime) && (Intrinsics.areEqual(this.productId, other.productId)) && (Intrinsics.areEqual(this.originalJson, other.originalJson)) && (Intrinsics.areEqual(this.dataSignature, other.dataSignature))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

	@Override
    public int hashCode() {
        String orderId = this.orderId;
        int signatureHash = 0;
        // Each field's hash, or 0 for a null field, is added to the running total, and the total
        // is then multiplied by 31. The last field is added without a final multiply. With every
        // field null and purchaseTime 0, the result is 0.
        int result = (orderId != null ? orderId.hashCode() : 0) * 31;
        String purchaseToken = this.purchaseToken;
        result = (result + (purchaseToken != null ? purchaseToken.hashCode() : 0)) * 31;
        String payload = this.payload;
        result = (result + (payload != null ? payload.hashCode() : 0)) * 31;
        String packageName = this.packageName;
        result = (result + (packageName != null ? packageName.hashCode() : 0)) * 31;
        PurchaseState state = this.purchaseState;
        result = (result + (state != null ? state.hashCode() : 0)) * 31;
        long time = this.purchaseTime;
        // Folds the 64-bit time into 32 bits by XORing its high and low halves; time 1 gives 1,
        // and time 2^32 also gives 1.
        result = (result + ((int) (time ^ (time >>> 32)))) * 31;
        String productId = this.productId;
        result = (result + (productId != null ? productId.hashCode() : 0)) * 31;
        String originalJson = this.originalJson;
        result = (result + (originalJson != null ? originalJson.hashCode() : 0)) * 31;
        String dataSignature = this.dataSignature;
        if (dataSignature != null) {
            signatureHash = dataSignature.hashCode();
        }
        return result + signatureHash;
    }

	@Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PurchaseInfo(orderId=");
        sb.append(this.orderId);
        sb.append(", purchaseToken=");
        sb.append(this.purchaseToken);
        sb.append(", payload=");
        sb.append(this.payload);
        sb.append(", packageName=");
        sb.append(this.packageName);
        sb.append(", purchaseState=");
        sb.append(this.purchaseState);
        sb.append(", purchaseTime=");
        sb.append(this.purchaseTime);
        sb.append(", productId=");
        sb.append(this.productId);
        sb.append(", originalJson=");
        sb.append(this.originalJson);
        sb.append(", dataSignature=");
        sb.append(this.dataSignature);
        sb.append(")");
        return sb.toString();
    }
}
