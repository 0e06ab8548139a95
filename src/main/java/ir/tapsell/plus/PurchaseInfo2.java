/*
 * Mutable holder for one purchase's order id, token, response code, product id and signature.
 */
package ir.tapsell.plus;

public final class PurchaseInfo2 {
    public String orderId;
    public String purchaseToken;
    public int responseCode;
    public String productId;
    public String signature;
}
