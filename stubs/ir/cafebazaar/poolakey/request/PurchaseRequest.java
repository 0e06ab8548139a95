package ir.cafebazaar.poolakey.request;

/**
 * Stand-in for the Poolakey billing library's PurchaseRequest (Poolakey is not served here): what
 * the app asks Payment.purchaseProduct or subscribeProduct for. The stand-in buys nothing, so the
 * request is only kept.
 */
public class PurchaseRequest {
    private final String productId;
    private final String payload;
    private final String dynamicPriceToken;

    public PurchaseRequest(String productId, String payload, String dynamicPriceToken) {
        this.productId = productId;
        this.payload = payload;
        this.dynamicPriceToken = dynamicPriceToken;
    }
}
