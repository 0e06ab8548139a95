package ir.tapsell.plus;

import allah.reza.portegal.poolaki.poolaki;

import ir.cafebazaar.poolakey.callback.PurchaseCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The poolaki screen's purchase callbacks for one product, chosen by kind: 1 (permanent item,
 * in-app), 3 (subscription) and 5 (consumable, in-app) fill the PurchaseCallback builder; 0, 2 and
 * 4 are their success actions, which send the purchase to the server, and 6 toasts a failure.
 */
public final class PurchaseAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final poolaki owner;
    public final String productId;

    public PurchaseAction(poolaki poolaki, String productId, int kind) {
        super(1);
        this.kind = kind;
        this.owner = poolaki;
        this.productId = productId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                PurchaseInfo purchaseInfo = (PurchaseInfo) obj;
                Intrinsics.checkNotNullParameter(purchaseInfo, "purchaseInfo");
                this.owner.sendPurchaseDataToServer(this.productId, purchaseInfo.purchaseToken, "inapp");
                return Unit.INSTANCE;
            }
            case 2: {
                PurchaseInfo purchaseInfo = (PurchaseInfo) obj;
                Intrinsics.checkNotNullParameter(purchaseInfo, "purchaseInfo");
                this.owner.sendPurchaseDataToServer(this.productId, purchaseInfo.purchaseToken, "subs");
                return Unit.INSTANCE;
            }
            case 4: {
                PurchaseInfo purchaseInfo = (PurchaseInfo) obj;
                Intrinsics.checkNotNullParameter(purchaseInfo, "purchaseInfo");
                // A consumable is recorded on the server first, then consumed so it can be bought
                // again.
                this.owner.sendPurchaseDataToServer(this.productId, purchaseInfo.purchaseToken, "inapp");
                this.owner.consumePurchasedProduct(purchaseInfo.purchaseToken);
                return Unit.INSTANCE;
            }
            case 6: {
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                this.owner.showToast("❌ خرید ناموفق بود: " + throwable.getMessage());
                return Unit.INSTANCE;
            }
            default: {
                // Kinds 1, 3 and 5: the success action is the kind just below.
                PurchaseCallback $this$purchaseProduct = (PurchaseCallback) obj;
                Intrinsics.checkNotNullParameter($this$purchaseProduct, "$this$purchaseProduct");
                $this$purchaseProduct.purchaseSucceed(new PurchaseAction(this.owner, this.productId, this.kind - 1));
                $this$purchaseProduct.purchaseCanceled(() -> {
                    this.owner.showToast("❌ خرید لغو شد!");
                    return Unit.INSTANCE;
                });
                $this$purchaseProduct.purchaseFailed(new PurchaseAction(this.owner, this.productId, 6));
                $this$purchaseProduct.failedToBeginFlow(new PurchaseAction(this.owner, this.productId, 6));
                return Unit.INSTANCE;
            }
        }
    }
}
