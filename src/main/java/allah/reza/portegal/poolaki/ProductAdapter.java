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

import ir.tapsell.plus.E7;
import ir.tapsell.plus.La;
import ir.tapsell.plus.Y5;
import ir.tapsell.plus.h9;
import ir.tapsell.plus.p8;
import ir.tapsell.plus.sa;
import ir.tapsell.plus.w4;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    private final List<sa> productList;
    private final w4 onProductClick;
    private final Set<String> purchasedItems = new LinkedHashSet<>();
    private final Set<String> subscribedItems = new LinkedHashSet<>();
    private final Map<String, String> skuMap;

    public ProductAdapter(List<sa> productList, w4 onProductClick) {
        Y5.n(productList, "productList");
        Y5.n(onProductClick, "onProductClick");
        this.productList = productList;
        this.onProductClick = onProductClick;
        // Display name shown for each known SKU
        p8[] pairs = {
                new p8("1.Roozane2", "1.Roozane2"),
                new p8("2.Haftegi", "2.Haftegi"),
                new p8("3.Mahiane", "3.Mahiane"),
                new p8("4.Masrafi_A", "4.Masrafi_A"),
                new p8("5.Masrafi_B", "5.Masrafi_B"),
                new p8("6.Daemi_A", "6.Daemi_A"),
                new p8("7.Daemi_B", "7.Daemi_B"),
                new p8("8.Daemi_C", "8.Daemi_C"),
                new p8("9.Daemi_D", "9.Daemi_D"),
                new p8("10.Daemi_E", "10.Daemi_E"),
                new p8("05_kife_pool", "05_kife_pool")
        };
        // Insertion order is kept; the loop bound must match the length of pairs, or it throws or
        // skips entries.
        Map<String, String> map = new LinkedHashMap<>(E7.m(11));
        for (int index = 0; index < 11; index++) {
            p8 pair = pairs[index];
            map.put((String) pair.a, (String) pair.b);
        }
        this.skuMap = map;
    }

    private static final void onBuyClick(
            h9 booleanRef, ProductAdapter productAdapter, sa productSelection, View view) {
        // The button is already disabled when the flag is false; this check also blocks a click
        // delivered programmatically.
        if (booleanRef.a) {
            productAdapter.onProductClick.invoke(productSelection);
        }
    }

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
            Y5.n(view, "view");
            View viewFindViewById = view.findViewById(R.id.unicName);
            Y5.m(viewFindViewById, "findViewById(...)");
            this.txtunicName = (TextView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.txtProductName);
            Y5.m(viewFindViewById2, "findViewById(...)");
            this.txtProductName = (TextView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.txtProductPrice);
            Y5.m(viewFindViewById3, "findViewById(...)");
            this.txtProductPrice = (TextView) viewFindViewById3;
            View viewFindViewById4 = view.findViewById(R.id.tvtozih);
            Y5.m(viewFindViewById4, "findViewById(...)");
            this.tvtozih = (TextView) viewFindViewById4;
            View viewFindViewById5 = view.findViewById(R.id.iv1);
            Y5.m(viewFindViewById5, "findViewById(...)");
            this.iv1 = (ImageView) viewFindViewById5;
            View viewFindViewById6 = view.findViewById(R.id.txtStatus);
            Y5.m(viewFindViewById6, "findViewById(...)");
            this.txtStatus = (TextView) viewFindViewById6;
            View viewFindViewById7 = view.findViewById(R.id.btnBuy);
            Y5.m(viewFindViewById7, "findViewById(...)");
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
        Y5.n(viewGroup, "parent");
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.clv_shop, viewGroup, false);
        Y5.k(viewInflate);
        return new ProductViewHolder(viewInflate);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder productViewHolder, int i) {
        Y5.n(productViewHolder, "holder");
        sa productSelection = productList.get(i);
        // SKUs missing from skuMap show a fixed placeholder label instead of null text.
        String str = skuMap.get(productSelection.a);
        if (str == null) {
            str = "نامشخص";
        }
        String str2 = str;
        productViewHolder.getTxtunicName().setText(str2);
        productViewHolder.getTxtProductName().setText(productSelection.d);
        productViewHolder.getTxtProductPrice().setText(productSelection.c);
        productViewHolder.getTvtozih().setText(productSelection.e);
        // Reads the price back from the view rather than the model, so the free check sees exactly
        // the text just set from productSelection.c.
        String string = productViewHolder.getTxtProductPrice().getText().toString();
        if (string.equals("صفر ریال")) {
            productViewHolder.getTxtProductPrice().setText("رایگان");
        } else {
            // Strips the "ریال" suffix, trims, and drops thousands separators before parsing; if
            // the text is not a number the method returns here and leaves the icon, status and buy
            // button as set by the row's previous binding.
            Long priceInteger = La.Y(La.Q(La.Z(La.Q(string, "ریال", "")).toString(), ",", ""));
            if (priceInteger == null) {
                return;
            }
            // Rial to Toman
            long price2 = priceInteger / 10;
            // At 1000 Toman and above the value is shown in thousands, again truncated, so 1999
            // Toman reads as 1 thousand.
            String price = price2 >= 1000 ? (price2 / 1000) + " هزار تومان" : price2 + " تومان";
            productViewHolder.getTxtProductPrice().setText(price);
        }
        int irc;
        // Icons are picked by list position, not SKU, so reordering productList changes which
        // product gets which image; positions 4 to 6 and from 8 on share the empty image.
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

        h9 booleanRef = new h9();
        booleanRef.a = true;
        // Purchased takes precedence over subscribed when a SKU is in both sets.
        if (purchasedItems.contains(productSelection.a)) {
            ViewGroup.LayoutParams layoutParams = productViewHolder.getTxtStatus().getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = -1;
            productViewHolder.getTxtStatus().setLayoutParams(layoutParams);
            productViewHolder.getTxtStatus().setText("خریداری شده✔");
            productViewHolder.getTxtStatus().setTextColor(Color.BLUE);
            // A purchased or subscribed item disables its buy button, except these three SKUs,
            // which stay buyable.
            if (!Y5.h(productSelection.a, "4.Masrafi_A") && !Y5.h(productSelection.a, "5.Masrafi_B") && !Y5.h(productSelection.a, "05_kife_pool")) {
                booleanRef.a = false;
            }
        } else if (subscribedItems.contains(productSelection.a)) {
            ViewGroup.LayoutParams layoutParams2 =  productViewHolder.getTxtStatus().getLayoutParams();
            layoutParams2.width = -1;
            layoutParams2.height = -1;
            productViewHolder.getTxtStatus().setLayoutParams(layoutParams2);
            productViewHolder.getTxtStatus().setText("اشتراک فعال✔");
            productViewHolder.getTxtStatus().setTextColor(Color.BLUE);
            if (!Y5.h(productSelection.a, "4.Masrafi_A") && !Y5.h(productSelection.a, "5.Masrafi_B") && !Y5.h(productSelection.a, "05_kife_pool")) {
                booleanRef.a = false;
            }
        } else {
            // Collapses the status view to zero size rather than hiding it, undoing the
            // match-parent size a recycled holder may carry from a purchased row.
            ViewGroup.LayoutParams layoutParams3 =  productViewHolder.getTxtStatus().getLayoutParams();
            layoutParams3.width = 0;
            layoutParams3.height = 0;
            productViewHolder.getTxtStatus().setLayoutParams(layoutParams3);
        }

        // Forces the three repeatable SKUs buyable whatever branch ran above, so the checks inside
        // the branches only ever disable other SKUs.
        if (Y5.h(productSelection.a, "4.Masrafi_A") || Y5.h(productSelection.a, "5.Masrafi_B") || Y5.h(productSelection.a, "05_kife_pool")) {
            booleanRef.a = true;
        }

        productViewHolder.getBtnBuy().setEnabled(booleanRef.a);
        // Alpha mirrors the enabled state so a disabled button also looks dimmed.
        productViewHolder.getBtnBuy().setAlpha(booleanRef.a ? 1.0f : 0.5f);

        // The listener captures this binding's flag and product; rebinding replaces it, so a
        // recycled view never triggers a purchase for its previous product.
        productViewHolder.getBtnBuy().setOnClickListener(view -> onBuyClick(booleanRef, this, productSelection, view));
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Copies the given sets so later changes by the caller do not affect rows, then rebinds every
     * row because any status may have changed.
     */
    public final void updatePurchasedAndSubscribedItems(Set<String> purchased, Set<String> subscribed) {
        Y5.n(purchased, "purchased");
        Y5.n(subscribed, "subscribed");

        purchasedItems.clear();
        purchasedItems.addAll(purchased);

        subscribedItems.clear();
        subscribedItems.addAll(subscribed);

        notifyDataSetChanged();
    }
}
