package ir.tapsell.plus;

/**
 * Stand-in for the Poolakey billing library's PurchaseState (Poolakey is not served here), which
 * the app's PurchaseInfo (Poolakey's PurchaseInfo) holds. Only a test's recorded purchase
 * (Payment.recordPurchase) makes one.
 */
public enum PurchaseState {
    PURCHASED
}
