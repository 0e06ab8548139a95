/*
 * Callback that takes the user's subscribed products and refreshes the poolaki screen from them.
 * It maps each PurchaseInfo to its productId, replaces the owner's subscribedItems with those ids,
 * passes them to updateSubscriptionType and re-marks the adapter through refreshAdapter. It then
 * prints the ids, shows the product RecyclerView and collapses the progress bar. Because
 * refreshAdapter reads the owner's productAdapter, purchasedItems and subscribedItems,
 * productAdapter must be assigned before the first callback.
 */
package ir.tapsell.plus;

import allah.reza.portegal.poolaki.ProductAdapter;
import allah.reza.portegal.poolaki.poolaki;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionUpdateHandler extends Lambda implements Function1 {
    public final poolaki owner;

    public SubscriptionUpdateHandler(poolaki poolaki) {
        // Arity 1 tells the Kotlin runtime that this lambda takes one argument.
        super(1);
        this.owner = poolaki;
    }

    @Override
    public final Object invoke(Object o) {
        List list2 = (List) o;
        Intrinsics.checkNotNullParameter(list2, "subscribedProducts");

        // استخراج شناسه محصولات
        Iterable products = (Iterable) list2;
        // Initial capacity is the list's size, or 10 if the input were not a Collection.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
        for (PurchaseInfo purchase : (Iterable<PurchaseInfo>) products) {
            list.add(purchase.productId);
        }

        // بروز رسانی لیست اشتراک‌های کاربر
        poolaki poolaki = this.owner;
        // Clearing first makes this a replacement, so products missing from the latest list drop
        // out of subscribedItems.
        poolaki.subscribedItems.clear();
        poolaki.subscribedItems.addAll(list);

        // بروز رسانی نوع اشتراک
        poolaki.updateSubscriptionType(list);

        // بروز رسانی آداپتور محصولات
        refreshAdapter(poolaki);

        // لاگ گرفتن
        String info = "🔄 لیست اشتراک‌های کاربر: " + list;
        System.out.println((Object) info);

        // نمایش RecyclerView و پنهان کردن ProgressBar
        View view = poolaki.findViewById(allah.reza.portegal.R.id.recyclerViewProducts);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        View recyclerView = (RecyclerView) view;
        View view2 = poolaki.findViewById(allah.reza.portegal.R.id.pb7);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
        View progressBar = (ProgressBar) view2;
        recyclerView.setVisibility(View.VISIBLE);
        // INVISIBLE still reserves layout space, so the bar's size is zeroed below to free it.
        progressBar.setVisibility(View.INVISIBLE);
        ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.height = 0;
        progressBar.setLayoutParams(layoutParams);

        return DefaultValues.INSTANCE;
    }

    /**
     * Marks in owner's product list the purchased products (value 1, and the three repeatable ones
     * whatever their value) and the subscribed ones.
     */
    public static void refreshAdapter(poolaki poolaki) {
        ProductAdapter productAdapter = poolaki.productAdapter;
        if (productAdapter == null) {
            // throwUninitializedPropertyAccessException always throws, so throw null is never
            // reached and the refresh stops when productAdapter is unset.
            Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
            throw null;
        }
        Map purchased = poolaki.purchasedItems;
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) purchased.entrySet()) {
            // Example: {"a"=1, "b"=0, "4.Masrafi_A"=0} keeps only "a" here; the special-key pass
            // below adds "4.Masrafi_A" whatever its value.
            if (((Number) entry.getValue()).intValue() == 1) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Set linkedHashSet = linkedHashMap.keySet();
        Map hashMap = poolaki.purchasedItems;

        // فیلتر محصولات خاص
        LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String key = (String) entry.getKey();
            // Only keys present in purchasedItems can match, and a special key already kept above
            // appears once in the set union.
            if (CollectionsKt.listOf(new String[]{"4.Masrafi_A", "5.Masrafi_B", "05_kife_pool"}).contains(key)) {
                linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
        }

        // بروز کردن محصولات خریداری شده و اشتراک‌ها
        productAdapter.updatePurchasedAndSubscribedItems(SetsKt.plus(linkedHashSet, (Iterable) linkedHashMap2.keySet()), poolaki.subscribedItems);
    }
}
