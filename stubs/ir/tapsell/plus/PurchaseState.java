package ir.tapsell.plus;

/**
 * Stand-in for the Poolakey billing library's PurchaseState (Poolakey is not served here), which
 * the first-commit PurchaseInfo (Poolakey's PurchaseInfo) holds. Only a test's recorded purchase
 * (Payment.recordPurchase) makes one.
 */
public enum PurchaseState {
    PURCHASED
}
