package ir.tapsell.plus;

import allah.reza.portegal.poolaki.ProductAdapter;
import allah.reza.portegal.poolaki.poolaki;

import java.util.List;

import ir.cafebazaar.poolakey.callback.ConnectionCallback;
import ir.cafebazaar.poolakey.callback.ConsumeCallback;
import ir.cafebazaar.poolakey.callback.GetSkuDetailsCallback;
import ir.cafebazaar.poolakey.callback.PurchaseQueryCallback;
import ir.cafebazaar.poolakey.entity.SkuDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The poolaki screen's one-argument callbacks for the Poolakey payment, chosen by kind: 1, 3, 6, 7
 * and 9 fill the builders of connect, consumeProduct, getInAppSkuDetails, getSubscribedProducts
 * and getPurchasedProducts, 10 is the product list's click, and 0, 2, 4, 5 and 8 are the success
 * and failure actions those builders install.
 */
public final class PoolakiAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final poolaki owner;

    public PoolakiAction(poolaki poolaki, int kind) {
        super(1);
        this.kind = kind;
        this.owner = poolaki;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                this.owner.showToast("❌ اتصال ناموفق: " + throwable.getMessage());
                return Unit.INSTANCE;
            }
            case 1: {
                ConnectionCallback $this$connect = (ConnectionCallback) obj;
                Intrinsics.checkNotNullParameter($this$connect, "$this$connect");
                // On success the connection is stored and the products are fetched, unless the
                // screen is already destroyed; a failure is toasted by kind 0.
                $this$connect.connectionSucceed(new SubscriptionFetchAction(this.owner, $this$connect));
                $this$connect.connectionFailed(new PoolakiAction(this.owner, 0));
                $this$connect.disconnected(() -> {
                    this.owner.paymentConnection = null;
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                this.owner.showToast("❌ خطا در مصرف محصول: " + throwable.getMessage());
                return Unit.INSTANCE;
            }
            case 3: {
                ConsumeCallback $this$consumeProduct = (ConsumeCallback) obj;
                Intrinsics.checkNotNullParameter($this$consumeProduct, "$this$consumeProduct");
                $this$consumeProduct.consumeSucceed(() -> {
                    this.owner.showToast("✅ محصول مصرف شد!");
                    return Unit.INSTANCE;
                });
                $this$consumeProduct.consumeFailed(new PoolakiAction(this.owner, 2));
                return Unit.INSTANCE;
            }
            case 4: {
                List skuDetailsList = (List) obj;
                Intrinsics.checkNotNullParameter(skuDetailsList, "skuDetailsList");
                // The list is replaced, not added to, before the adapter is told.
                this.owner.getProductList().clear();
                this.owner.getProductList().addAll(skuDetailsList);
                ProductAdapter productAdapter = this.owner.productAdapter;
                if (productAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
                    throw null;
                }
                productAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 5: {
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                this.owner.showToast("❌ خطا در دریافت محصولات: " + throwable.getMessage());
                return Unit.INSTANCE;
            }
            case 6: {
                GetSkuDetailsCallback $this$getInAppSkuDetails = (GetSkuDetailsCallback) obj;
                Intrinsics.checkNotNullParameter($this$getInAppSkuDetails, "$this$getInAppSkuDetails");
                $this$getInAppSkuDetails.getSkuDetailsSucceed(new PoolakiAction(this.owner, 4));
                $this$getInAppSkuDetails.getSkuDetailsFailed(new PoolakiAction(this.owner, 5));
                return Unit.INSTANCE;
            }
            case 7: {
                PurchaseQueryCallback $this$getSubscribedProducts = (PurchaseQueryCallback) obj;
                Intrinsics.checkNotNullParameter($this$getSubscribedProducts, "$this$getSubscribedProducts");
                $this$getSubscribedProducts.querySucceed(new SubscriptionUpdateHandler(this.owner));
                return Unit.INSTANCE;
            }
            case 8: {
                List purchasedProducts = (List) obj;
                Intrinsics.checkNotNullParameter(purchasedProducts, "purchasedProducts");
                // Each product that Bazaar lists as bought counts as purchased (value 1).
                for (PurchaseInfo purchase : (List<PurchaseInfo>) purchasedProducts) {
                    this.owner.purchasedItems.put(purchase.productId, 1);
                }
                this.owner.updatePurchasesUI();
                SubscriptionUpdateHandler.refreshAdapter(this.owner);
                return Unit.INSTANCE;
            }
            case 9: {
                PurchaseQueryCallback $this$getPurchasedProducts = (PurchaseQueryCallback) obj;
                Intrinsics.checkNotNullParameter($this$getPurchasedProducts, "$this$getPurchasedProducts");
                $this$getPurchasedProducts.querySucceed(new PoolakiAction(this.owner, 8));
                return Unit.INSTANCE;
            }
            default: {
                SkuDetails selectedProduct = (SkuDetails) obj;
                Intrinsics.checkNotNullParameter(selectedProduct, "selectedProduct");
                this.owner.fetchDiscountTokenAndPurchase(selectedProduct.getSku());
                return Unit.INSTANCE;
            }
        }
    }
}
