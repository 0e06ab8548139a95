/*
 * Drives a Poolakey product-listing flow through a single one-argument Kotlin function whose
 * behavior is chosen by a kind code. Kind 1 registers the connection callbacks and routes
 * connection failure to kind 0. Kind 4 registers the SKU-details callbacks and routes success to
 * kind 2 and failure to kind 3. Any other code handles a tapped product. The owning poolaki_token
 * screen receives every user-facing message through showToast, and each branch returns the shared
 * DefaultValues instance as its result.
 */
package ir.tapsell.plus;

import allah.reza.portegal.poolaki.poolaki_token;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ir.cafebazaar.poolakey.callback.ConnectionCallback;
import ir.cafebazaar.poolakey.callback.GetSkuDetailsCallback;
import ir.cafebazaar.poolakey.entity.SkuDetails;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseFlow extends Lambda implements Function1 {
    public final int kind;
    public final poolaki_token owner;

    public PurchaseFlow(poolaki_token poolaki_token2, int i) {
        // An arity of 1 tells the Lambda base that invoke takes exactly one argument.
        super(1);
        this.kind = i;
        this.owner = poolaki_token2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable connectError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(connectError, "throwable");

                // If the throwable has no message, string concatenation appends the text null to
                // the toast.
                this.owner.showToast("❌ اتصال ناموفق: " + connectError.getMessage());

                return DefaultValues.INSTANCE;
            case 1:
                ConnectionCallback $this$connect = (ConnectionCallback) obj;
                Intrinsics.checkNotNullParameter($this$connect, "$this$connect");

                // Registers all three connection listeners on the callback builder. Success goes
                // to ServiceCallAction with code 5, failure to a new kind 0 instance, and
                // disconnection to DeferredAction with code 3.
                $this$connect.connectionSucceed(new ServiceCallAction(this.owner, $this$connect, 5));
                $this$connect.connectionFailed(new PurchaseFlow(this.owner, 0));
                $this$connect.disconnected(new DeferredAction(this.owner, 3));

                return DefaultValues.INSTANCE;
            case 2:
                List skuDetailsList = (List) obj;
                Intrinsics.checkNotNullParameter(skuDetailsList, "skuDetailsList");

                // Keeps the same list object and clears it before refilling. A second fetch of 3
                // SKUs therefore leaves 3 entries, not 6.
                this.owner.productList.clear();
                this.owner.productList.addAll(skuDetailsList);
                RecyclerView.Adapter adapter = this.owner.productAdapter;
                // productAdapter is a lateinit property, so reading it before assignment throws
                // UninitializedPropertyAccessException, and the throw null after that call is
                // never reached.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                this.owner.showToast("✅ لیست محصولات دریافت شد!");

                return DefaultValues.INSTANCE;
            case 3:
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "throwable");

                String error = throwable.getMessage();
                this.owner.showToast("❌ خطا در دریافت محصولات: " + throwable.getMessage());

                return DefaultValues.INSTANCE;
            case 4:
                GetSkuDetailsCallback $this$getInAppSkuDetails = (GetSkuDetailsCallback) obj;
                Intrinsics.checkNotNullParameter($this$getInAppSkuDetails, "$this$getInAppSkuDetails");

                // Each outcome gets a fresh instance with the same owner, so the results come back
                // into kinds 2 and 3.
                $this$getInAppSkuDetails.getSkuDetailsSucceed(new PurchaseFlow(this.owner, 2));
                $this$getInAppSkuDetails.getSkuDetailsFailed(new PurchaseFlow(this.owner, 3));

                return DefaultValues.INSTANCE;
            default:
                // Covers every code outside 0 to 4. It toasts the tapped SKU id and then asks the
                // owner to fetch a discount token for that id.
                SkuDetails it3 = (SkuDetails) obj;
                Intrinsics.checkNotNullParameter(it3, "selectedProduct");

                String productId = it3.getSku();
                this.owner.showToast("روی محصول " + productId + " کلیک شد");
                this.owner.fetchDiscountToken(productId);

                return DefaultValues.INSTANCE;
        }
    }
}
