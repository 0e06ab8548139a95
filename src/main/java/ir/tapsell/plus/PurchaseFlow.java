package ir.tapsell.plus;

import allah.reza.portegal.poolaki.poolaki_token;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Each kind is a separate callback in the purchase flow; kinds 1 and 4 install other instances of
 * this class as handlers.
 */
public final class PurchaseFlow extends IndexedSupplier implements Function2 {
    public final int kind;
    public final poolaki_token owner;

    public PurchaseFlow(poolaki_token poolaki_token2, int i) {
        super(1);
        this.kind = i;
        this.owner = poolaki_token2;
    }

    @Override // ir.tapsell.plus.Function2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable connectError = (Throwable) obj;
                Logger2.checkNotNullParameter(connectError, "throwable");

                this.owner.showToast("❌ اتصال ناموفق: " + connectError.getMessage());

                // Every branch returns the same shared instance as its result.
                return DefaultValues.INSTANCE;
            case 1:
                ActiveSubscription $this$connect = (ActiveSubscription) obj;
                Logger2.checkNotNullParameter($this$connect, "$this$connect");

                // Connection wiring: connected, failed and disconnected each get their own action;
                // the failure path reuses kind 0 to toast the error.
                $this$connect.onConnected = new StateSetterAction($this$connect, new ServiceCallAction(this.owner, $this$connect, 5), 0);
                $this$connect.onConnectionFailed = new PurchaseQuery($this$connect, new PurchaseFlow(this.owner, 0), 3);
                $this$connect.onDisconnected = new StateSetterAction($this$connect, new DeferredAction(this.owner, 3), 1);

                return DefaultValues.INSTANCE;
            case 2:
                List skuDetailsList = (List) obj;
                Logger2.checkNotNullParameter(skuDetailsList, "skuDetailsList");

                // The list is cleared before adding, so the adapter shows only the latest fetch,
                // not an accumulated one.
                this.owner.productList.clear();
                this.owner.productList.addAll(skuDetailsList);
                RecyclerView.Adapter adapter = this.owner.productAdapter;
                // An adapter still unset here throws instead of failing silently;
                // notifyDataSetChanged runs only after the list holds the new data.
                if (adapter == null) {
                    Logger2.throwUninitializedPropertyAccessException("productAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                this.owner.showToast("✅ لیست محصولات دریافت شد!");

                return DefaultValues.INSTANCE;
            case 3:
                Throwable throwable = (Throwable) obj;
                Logger2.checkNotNullParameter(throwable, "throwable");

                // This local is never read; the toast calls getMessage again.
                String error = throwable.getMessage();
                this.owner.showToast("❌ خطا در دریافت محصولات: " + throwable.getMessage());

                return DefaultValues.INSTANCE;
            case 4:
                SkuDetailsScope $this$getInAppSkuDetails = (SkuDetailsScope) obj;
                Logger2.checkNotNullParameter($this$getInAppSkuDetails, "$this$getInAppSkuDetails");

                // Success routes to kind 2, which fills the product list; errors route to kind 3.
                $this$getInAppSkuDetails.successHandler = new PurchaseFlow(this.owner, 2);
                $this$getInAppSkuDetails.errorHandler = new PurchaseFlow(this.owner, 3);

                return DefaultValues.INSTANCE;
            default:
                ProductSelection it3 = (ProductSelection) obj;
                Logger2.checkNotNullParameter(it3, "selectedProduct");

                String productId = it3.productId;
                this.owner.showToast("روی محصول " + productId + " کلیک شد");
                // The toast comes first, then the discount token fetch for the clicked product id.
                this.owner.fetchDiscountToken(productId);

                return DefaultValues.INSTANCE;
        }
    }
}
