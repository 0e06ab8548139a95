/*
 * Function1 that, given a BillingCommunicator, starts a SKU details query for the stored purchase
 * type and SKU ids. invoke casts and checks its argument and the stored fields, then packs them
 * with the callback into an AdNetworkCallback. It hands that object and the callback to
 * querySkuDetails and returns DefaultValues.INSTANCE.
 */
package ir.tapsell.plus;

import java.util.List;

public final class PurchaseCallbackInvoker extends IndexedSupplier implements Function1 {

    public final PurchaseType purchaseType;
    public final List skuIds;
    public final Function1 callback;

    public PurchaseCallbackInvoker(PurchaseType purchaseType, List skuIds, Function1 callback) {
        super(1);
        this.purchaseType = purchaseType;
        this.skuIds = skuIds;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object) {
        // An argument of another type throws ClassCastException.
        BillingCommunicator billingCommunicator = (BillingCommunicator) object;
        CommonUtils.checkNotNullParameter(billingCommunicator, "billingCommunicator");
        CommonUtils.checkNotNullParameter(this.purchaseType, "purchaseType");
        CommonUtils.checkNotNullParameter(this.skuIds, "skuIds");
        AdNetworkCallback request = new AdNetworkCallback();
        request.purchaseType = this.purchaseType;
        request.skuIds = this.skuIds;
        request.callback = this.callback;
        billingCommunicator.querySkuDetails(request, this.callback);
        return DefaultValues.INSTANCE;
    }
}
