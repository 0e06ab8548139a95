/*
 * Bound two-argument function that asks the receiver's in-app billing service for purchases of one
 * item type, passing a continuation token along with the app's package name. It returns the
 * service's result, or null while billingService is null.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

public final class PurchasesQuery extends BoundFunctionReference implements TwoArgAction {
    public PurchasesQuery(int receiverArity, Class<?> owner, Object boundReceiver,
                       String functionName, String descriptor) {
        super(
                receiverArity,
                owner,
                boundReceiver,
                functionName,
                descriptor
        );
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String itemType = (String) p1;
        String continuationToken = (String) p2;
        KotlinIntrinsics.checkNotNullParameter(itemType, "p1");
        // The bound receiver must be a BillingServiceConnector, or this cast throws
        // ClassCastException.
        BillingServiceConnector receiver = (BillingServiceConnector) super.receiver;
        IInAppBillingService service = receiver.billingService;
        try {
            // 3 is passed as the billing API version, and the item type has already been checked
            // to be non-null.
            return service != null
                    ? service.getPurchases(3, receiver.context.getPackageName(), itemType, continuationToken)
                    : null;
        } catch (RemoteException e) {
            // The overridden signature cannot declare the checked exception, so it is rethrown unchanged
            throw PurchasesQuery.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        // Generic erasure makes this cast a no-op at runtime, so the checked exception gets past
        // the compiler as T while the original object is thrown without wrapping.
        throw (T) t;
    }
}
