/*
 * Binds a list of Poolakey SkuDetails to shop rows in a RecyclerView and passes buy-button taps to
 * a callback the caller supplies. onBindViewHolder fills each row from its SkuDetails, rewrites
 * the rial price as a toman label, picks an icon by row position and sets the buy button's state
 * from two SKU sets. Those sets start empty and change only through
 * updatePurchasedAndSubscribedItems, which then redraws every row, so rows bound before that call
 * show no status. Each row's click listener reads a flag computed during that bind, and a tap
 * forwards the product only when the flag is true.
 */
package allah.reza.portegal.poolaki;

import allah.reza.portegal.R;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.cafebazaar.poolakey.entity.SkuDetails;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    private final List<SkuDetails> productList;
    /**
     * Receives the tapped row's SkuDetails; its return value is ignored.
     */
    private final Function1 onProductClick;
    /**
     * Checked before subscribedItems, so a SKU that is in both sets shows the purchased status.
     */
    private final Set<String> purchasedItems = new LinkedHashSet<>();
    private final Set<String> subscribedItems = new LinkedHashSet<>();
    /**
     * Looked up by SKU id to fill the unicName view; ids that are not among its 11 keys get a
     * fixed fallback text instead.
     */
    private final Map<String, String> skuMap;

    public ProductAdapter(List<SkuDetails> productList, Function1 onProductClick) {
        // A null argument throws here, in the constructor, rather than later during a bind.
        Intrinsics.checkNotNullParameter(productList, "productList");
        Intrinsics.checkNotNullParameter(onProductClick, "onProductClick");
        // The list is stored by reference; getItemCount and onBindViewHolder read it directly.
        this.productList = productList;
        this.onProductClick = onProductClick;
        // Display name shown for each known SKU
        Pair[] pairs = {
                new Pair("1.Roozane2", "1.Roozane2"),
                new Pair("2.Haftegi", "2.Haftegi"),
                new Pair("3.Mahiane", "3.Mahiane"),
                new Pair("4.Masrafi_A", "4.Masrafi_A"),
                new Pair("5.Masrafi_B", "5.Masrafi_B"),
                new Pair("6.Daemi_A", "6.Daemi_A"),
                new Pair("7.Daemi_B", "7.Daemi_B"),
                new Pair("8.Daemi_C", "8.Daemi_C"),
                new Pair("9.Daemi_D", "9.Daemi_D"),
                new Pair("10.Daemi_E", "10.Daemi_E"),
                new Pair("05_kife_pool", "05_kife_pool")
        };
        // mapCapacity(11) sizes the map so the 11 pairs fit without rehashing; the loop bound of
        // 11 must match the length of pairs, or the loop throws or skips entries.
        Map<String, String> map = new LinkedHashMap<>(MapsKt.mapCapacity(11));
        for (int index = 0; index < 11; index++) {
            Pair pair = pairs[index];
            map.put((String) pair.getFirst(), (String) pair.getSecond());
        }
        this.skuMap = map;
    }

    /**
     * Target of every row's click listener. The flag is the one created when that row was last
     * bound, so the SkuDetails reaches onProductClick only if buying was allowed at that bind.
     */
    private static final void onBuyClick(
            Ref.BooleanRef booleanRef, ProductAdapter productAdapter, SkuDetails productSelection, View view) {
        if (booleanRef.element) {
            productAdapter.onProductClick.invoke(productSelection);
        }
    }

    /**
     * Looks up the seven child views of a shop row once, when the holder is created, so binding
     * needs no findViewById calls; each lookup throws if the layout lacks that id.
     */
    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtProductName;
        private final TextView txtProductPrice;
        private final ImageView iv1;
        private final TextView tvtozih;
        private final TextView txtunicName;
        private final TextView txtStatus;
        private final LinearLayout btnBuy;

        public ProductViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View viewFindViewById = view.findViewById(R.id.unicName);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            this.txtunicName = (TextView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.txtProductName);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
            this.txtProductName = (TextView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.txtProductPrice);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
            this.txtProductPrice = (TextView) viewFindViewById3;
            View viewFindViewById4 = view.findViewById(R.id.tvtozih);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
            this.tvtozih = (TextView) viewFindViewById4;
            View viewFindViewById5 = view.findViewById(R.id.iv1);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
            this.iv1 = (ImageView) viewFindViewById5;
            View viewFindViewById6 = view.findViewById(R.id.txtStatus);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
            this.txtStatus = (TextView) viewFindViewById6;
            View viewFindViewById7 = view.findViewById(R.id.btnBuy);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(...)");
            this.btnBuy = (LinearLayout) viewFindViewById7;
        }

        public final LinearLayout getBtnBuy() {
            return this.btnBuy;
        }

        public final ImageView getIv1() {
            return this.iv1;
        }

        public final TextView getTvtozih() {
            return this.tvtozih;
        }

        public final TextView getTxtProductName() {
            return this.txtProductName;
        }

        public final TextView getTxtProductPrice() {
            return this.txtProductPrice;
        }

        public final TextView getTxtStatus() {
            return this.txtStatus;
        }

        public final TextView getTxtunicName() {
            return this.txtunicName;
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params resolve against it.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.clv_shop, viewGroup, false);
        Intrinsics.checkNotNull(viewInflate);
        return new ProductViewHolder(viewInflate);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder productViewHolder, int i) {
        Intrinsics.checkNotNullParameter(productViewHolder, "holder");
        SkuDetails productSelection = productList.get(i);
        // A SKU that is missing from skuMap gets a fixed fallback label rather than null.
        String str = skuMap.get(productSelection.getSku());
        if (str == null) {
            str = "نامشخص";
        }
        String str2 = str;
        productViewHolder.getTxtunicName().setText(str2);
        productViewHolder.getTxtProductName().setText(productSelection.getTitle());
        productViewHolder.getTxtProductPrice().setText(productSelection.getPrice());
        productViewHolder.getTvtozih().setText(productSelection.getDescription());
        // Reads the price back from the view rather than the model, so the free check sees exactly
        // the text just set from productSelection.getPrice().
        String string = productViewHolder.getTxtProductPrice().getText().toString();
        // An exact match of the zero-price text is replaced by a free label and skips the
        // conversion below.
        if (string.equals("صفر ریال")) {
            productViewHolder.getTxtProductPrice().setText("رایگان");
        } else {
            // Removes the rial unit word, trims, drops the thousands commas and parses the rest,
            // so "12,000 ریال" becomes 12000.
            Long priceInteger = StringsKt.toLongOrNull(StringsKt.replace(StringsKt.trim((CharSequence) StringsKt.replace(string, "ریال", "", false)).toString(), ",", "", false));
            // Text that does not parse to a long ends the bind here, before the icon, status and
            // buy button are set for this row.
            if (priceInteger == null) {
                return;
            }
            // Rial to Toman
            long price2 = priceInteger / 10;
            // Integer division truncates. 12000 rial gives 1200 toman, shown as 1 with the
            // thousand-toman suffix; 15990 rial gives 1599, also shown as 1 thousand; 5000 rial
            // gives 500 toman.
            String price = price2 >= 1000 ? (price2 / 1000) + " هزار تومان" : price2 + " تومان";
            productViewHolder.getTxtProductPrice().setText(price);
        }
        int irc;
        // The icon depends on adapter position, not on SKU. Positions 0 to 3 and 7 get their own
        // drawables and every other position gets the empty one, so reordering productList changes
        // which product shows which icon.
        switch (i) {
            case 0:
                irc = R.drawable.pool;
                break;
            case 1:
                irc = R.drawable.g1;
                break;
            case 2:
                irc = R.drawable.g2;
                break;
            case 3:
                irc = R.drawable.ooo;
                break;
            case 7:
                irc = R.drawable.music;
                break;
            default:
                irc = R.drawable.empty;
                break;
        }
        productViewHolder.getIv1().setBackgroundResource(irc);

        // A new flag is made for each bind and captured by this row's listener, so a recycled
        // holder never reads another item's flag.
        Ref.BooleanRef booleanRef = new Ref.BooleanRef();
        booleanRef.element = true;
        // A purchased or subscribed SKU expands the status view to MATCH_PARENT (-1), shows a blue
        // marker and turns buying off, unless the SKU is one of the three ids checked here.
        if (purchasedItems.contains(productSelection.getSku())) {
            ViewGroup.LayoutParams layoutParams = productViewHolder.getTxtStatus().getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = -1;
            productViewHolder.getTxtStatus().setLayoutParams(layoutParams);
            productViewHolder.getTxtStatus().setText("خریداری شده✔");
            productViewHolder.getTxtStatus().setTextColor(Color.BLUE);
            if (!Intrinsics.areEqual(productSelection.getSku(), "4.Masrafi_A") && !Intrinsics.areEqual(productSelection.getSku(), "5.Masrafi_B") && !Intrinsics.areEqual(productSelection.getSku(), "05_kife_pool")) {
                booleanRef.element = false;
            }
        } else if (subscribedItems.contains(productSelection.getSku())) {
            ViewGroup.LayoutParams layoutParams2 =  productViewHolder.getTxtStatus().getLayoutParams();
            layoutParams2.width = -1;
            layoutParams2.height = -1;
            productViewHolder.getTxtStatus().setLayoutParams(layoutParams2);
            productViewHolder.getTxtStatus().setText("اشتراک فعال✔");
            productViewHolder.getTxtStatus().setTextColor(Color.BLUE);
            if (!Intrinsics.areEqual(productSelection.getSku(), "4.Masrafi_A") && !Intrinsics.areEqual(productSelection.getSku(), "5.Masrafi_B") && !Intrinsics.areEqual(productSelection.getSku(), "05_kife_pool")) {
                booleanRef.element = false;
            }
        } else {
            // Otherwise the status view shrinks to 0x0 so it takes no space; this also clears a
            // recycled holder that last showed a status.
            ViewGroup.LayoutParams layoutParams3 =  productViewHolder.getTxtStatus().getLayoutParams();
            layoutParams3.width = 0;
            layoutParams3.height = 0;
            productViewHolder.getTxtStatus().setLayoutParams(layoutParams3);
        }

        // These three SKUs stay buyable whatever the sets hold, so they can be bought again after
        // a purchase.
        if (Intrinsics.areEqual(productSelection.getSku(), "4.Masrafi_A") || Intrinsics.areEqual(productSelection.getSku(), "5.Masrafi_B") || Intrinsics.areEqual(productSelection.getSku(), "05_kife_pool")) {
            booleanRef.element = true;
        }

        // A disabled button is drawn at half opacity; the listener set below checks the same flag.
        productViewHolder.getBtnBuy().setEnabled(booleanRef.element);
        productViewHolder.getBtnBuy().setAlpha(booleanRef.element ? 1.0f : 0.5f);

        productViewHolder.getBtnBuy().setOnClickListener(view -> onBuyClick(booleanRef, this, productSelection, view));
    }

    @Override
    public int getItemCount() {
        // One row per product, with no header or extra rows.
        return productList.size();
    }

    /**
     * Copies the elements of the given sets into the adapter's own sets, so later changes to the
     * caller's sets have no effect until the next call. It then redraws every row, because the
     * status of any row may have changed.
     */
    public final void updatePurchasedAndSubscribedItems(Set<String> purchased, Set<String> subscribed) {
        Intrinsics.checkNotNullParameter(purchased, "purchased");
        Intrinsics.checkNotNullParameter(subscribed, "subscribed");

        purchasedItems.clear();
        purchasedItems.addAll(purchased);

        subscribedItems.clear();
        subscribedItems.addAll(subscribed);

        notifyDataSetChanged();
    }
}
