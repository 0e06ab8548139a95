/*
 * Drives the Cafe Bazaar purchase flow through one Function1 class, where mode picks the callback
 * each instance plays. Mode 1 wires the connection: success goes to a ServiceCallAction, failure
 * to mode 0 and disconnection to a DeferredAction. Mode 4 and the default branch register query
 * callbacks whose success and failure are handled by modes 2 and 3, or 5 and 6. Modes 2 and 5 turn
 * the returned purchases into sets of product ids, store them in the server's shared preferences,
 * save them as a plan list and broadcast the combined stored data. Modes 0, 3 and 6 pass an error
 * text to handlePurchaseRetry.
 */
package ir.tapsell.plus;

import allah.reza.portegal.get_server_start;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ir.cafebazaar.poolakey.callback.ConnectionCallback;
import ir.cafebazaar.poolakey.callback.PurchaseQueryCallback;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// رفتار listener بسته به mode فرق می‌کند
public final class PurchaseListener extends Lambda implements Function1 {
    /**
     * Mode selects the branch in invoke and the argument type it casts to: 0, 3 and 6 take a
     * Throwable, 1 a ConnectionCallback, 2 and 5 a list of PurchaseInfo, 4 and any other value a
     * PurchaseQueryCallback. An argument of another type raises ClassCastException.
     */
    public final get_server_start server;
    public final int mode;

    /**
     * super(1) declares the Kotlin function arity, which matches invoke's single argument. Every
     * listener this one creates gets the same server, so all stages read and write that server's
     * preferences and flags.
     */
    public PurchaseListener(get_server_start server, int mode) {
        super(1);
        this.server = server;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                // شاخه اول: خطا در اتصال به بازار
                Throwable ex = (Throwable) obj;
                Intrinsics.checkNotNullParameter(ex, "throwable");
                ex.getMessage();
                // stringPlus turns a null message into the text "null", so the retry handler
                // always receives a non-null string.
                String errorMsg = Intrinsics.stringPlus("خطا در اتصال به بازار: ", ex.getMessage());
                get_server_start.handlePurchaseRetry(server, errorMsg);
                return DefaultValues.INSTANCE;
            }
            case 1: {
                // شاخه دوم: تنظیم connect خرید با Bazaar
                ConnectionCallback opened = (ConnectionCallback) obj;
                Intrinsics.checkNotNullParameter(opened, "$this$connect");

                get_server_start ctx1 = server;
                // Each registration passes the same server to the next stage, and connection
                // failure is routed to mode 0 of this class.
                opened.connectionSucceed(new ServiceCallAction(ctx1, opened, 4));

                get_server_start ctx2 = server;
                opened.connectionFailed(new PurchaseListener(ctx2, 0));

                get_server_start ctx3 = server;
                opened.disconnected(new DeferredAction(ctx3, 2));
                return DefaultValues.INSTANCE;
            }
            case 2: {
                // شاخه سوم: پردازش لیست خریدهای انجام شده
                List<PurchaseInfo> purchased = (List<PurchaseInfo>) obj;
                Intrinsics.checkNotNullParameter(purchased, "purchasedProducts");

                // The argument is a List, so the capacity is always its size and the fallback of
                // 10 is not used.
                List<String> temp = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(purchased, 10));
                for (PurchaseInfo info : purchased) {
                    temp.add(info.productId);
                }
                // toSet drops duplicate ids and keeps first-seen order: ids [a, b, a] become {a,
                // b}, so repeated purchases of one product are stored once.
                Set<String> purchasedSet = CollectionsKt.toSet(temp);

                get_server_start ctx = server;
                SharedPreferences prefs = ctx.sharedPreferences;
                // The server's sharedPreferences must be set before this branch runs, or Kotlin's
                // uninitialized-property exception is thrown. The throw null after it is never
                // reached and only ends the path for the compiler.
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putStringSet("KEY_PURCHASED_ITEMS", purchasedSet);
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // reads below already see the new set.
                editor.apply();

                get_server_start ctxSave = server;
                // savePlanFromList receives a new list in the set's order, not the set itself.
                List<String> copy = CollectionsKt.toList(purchasedSet);
                get_server_start.savePlanFromList(ctxSave, copy);

                get_server_start ctxInfo = server;
                SharedPreferences p1 = ctxInfo.sharedPreferences;
                if (p1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // Missing keys fall back to "0" for magham, sticker and color. eshterak has its
                // own text default, and the subscribed set defaults to EmptySet.INSTANCE.
                String magham = p1.getString("magham", "0");
                Intrinsics.checkNotNull(magham);

                SharedPreferences p2 = ctxInfo.sharedPreferences;
                if (p2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                String sticker = p2.getString("sticker", "0");
                Intrinsics.checkNotNull(sticker);

                SharedPreferences p3 = ctxInfo.sharedPreferences;
                if (p3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                String color = p3.getString("color", "0");
                Intrinsics.checkNotNull(color);

                SharedPreferences p4 = ctxInfo.sharedPreferences;
                if (p4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                String subscription = p4.getString("eshterak", "اشتراک ندارید");
                Intrinsics.checkNotNull(subscription);

                SharedPreferences p5 = ctxInfo.sharedPreferences;
                if (p5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                Set<String> subscribedItems = p5.getStringSet("KEY_SUBSCRIBED_ITEMS", EmptySet.INSTANCE);
                Intrinsics.checkNotNull(subscribedItems);

                // The broadcast pairs the freshly fetched purchased set with the stored
                // subscription set, which is empty when none has been stored yet.
                ctxInfo.broadcastUpdateData(magham, sticker, color, subscription, purchasedSet, subscribedItems);

                return DefaultValues.INSTANCE;
            }
            case 3: {
                // خطا در دریافت خریدهای انجام شده
                Throwable ex = (Throwable) obj;
                Intrinsics.checkNotNullParameter(ex, "throwable");
                String errorMsg = Intrinsics.stringPlus("خطا در دریافت خریدها: ", ex.getMessage());
                get_server_start.handlePurchaseRetry(server, errorMsg);
                return DefaultValues.INSTANCE;
            }
            case 4: {
                // شاخه چهار: query خریدهای انجام شده
                PurchaseQueryCallback qb = (PurchaseQueryCallback) obj;
                Intrinsics.checkNotNullParameter(qb, "$this$getPurchasedProducts");
                get_server_start ctx = server;
                // Purchased-product results go to mode 2 and failures to mode 3, both bound to the
                // same server.
                qb.querySucceed(new PurchaseListener(ctx, 2));
                get_server_start ctx2 = server;
                qb.queryFailed(new PurchaseListener(ctx2, 3));
                return DefaultValues.INSTANCE;
            }
            case 5: {
                // پردازش محصولات اشتراک فعال
                List<PurchaseInfo> subsList = (List<PurchaseInfo>) obj;
                Intrinsics.checkNotNullParameter(subsList, "subscribedProducts");

                List<String> temp2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subsList, 10));
                for (PurchaseInfo info : subsList) {
                    temp2.add(info.productId);
                }
                Set<String> subsSet = CollectionsKt.toSet(temp2);

                get_server_start ctx = server;
                SharedPreferences p = ctx.sharedPreferences;
                if (p == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                SharedPreferences.Editor editor2 = p.edit();
                // Subscriptions are stored under their own key, so this branch leaves the
                // purchased set written by mode 2 untouched.
                editor2.putStringSet("KEY_SUBSCRIBED_ITEMS", subsSet);
                editor2.apply();

                get_server_start ctxSave2 = server;
                List<String> copy2 = CollectionsKt.toList(subsSet);
                get_server_start.savePlanFromList(ctxSave2, copy2);

                // A success status is broadcast before the data update. Unlike mode 2, this branch
                // also reports success and marks loading as done.
                server.broadcastStatus("اطلاعات بازار با موفقیت ذخیره شد", false, false);
                get_server_start ctxInfo2 = server;

                SharedPreferences q1 = ctxInfo2.sharedPreferences;
                if (q1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                String m2 = q1.getString("magham", "0");
                Intrinsics.checkNotNull(m2);

                SharedPreferences q2 = ctxInfo2.sharedPreferences;
                if (q2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                String s2 = q2.getString("sticker", "0");
                Intrinsics.checkNotNull(s2);

                SharedPreferences q3 = ctxInfo2.sharedPreferences;
                if (q3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                String c2 = q3.getString("color", "0");
                Intrinsics.checkNotNull(c2);

                SharedPreferences q4 = ctxInfo2.sharedPreferences;
                if (q4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                String sub2 = q4.getString("eshterak", "اشتراک ندارید");
                Intrinsics.checkNotNull(sub2);

                SharedPreferences q5 = ctxInfo2.sharedPreferences;
                if (q5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                Set<String> purchased2 = q5.getStringSet("KEY_PURCHASED_ITEMS", EmptySet.INSTANCE);
                Intrinsics.checkNotNull(purchased2);

                // Here the roles are swapped: the purchased set is read back from storage, while
                // the subscription set is the fresh one.
                ctxInfo2.broadcastUpdateData(m2, s2, c2, sub2, purchased2, subsSet);

                // The flag is set before finishIfDone is called, and in this class only this
                // branch sets it. The failure path in mode 6 leaves the flag as it was.
                server.subscriptionsLoaded = true;
                server.finishIfDone();
                return DefaultValues.INSTANCE;
            }
            case 6: {
                // خطا در دریافت اشتراک‌ها
                Throwable ex = (Throwable) obj;
                Intrinsics.checkNotNullParameter(ex, "throwable");
                String errMsg2 = Intrinsics.stringPlus("خطا در دریافت اشتراک\u200cها: ", ex.getMessage());
                get_server_start.handlePurchaseRetry(server, errMsg2);
                return DefaultValues.INSTANCE;
            }
            default: {
                // query اشتراک‌های فعال
                PurchaseQueryCallback qb2 = (PurchaseQueryCallback) obj;
                Intrinsics.checkNotNullParameter(qb2, "$this$getSubscribedProducts");
                get_server_start ctx3 = server;
                // Subscription results go to mode 5 and failures to mode 6. This default branch
                // also handles any mode outside 0 to 6.
                qb2.querySucceed(new PurchaseListener(ctx3, 5));
                get_server_start ctx4 = server;
                qb2.queryFailed(new PurchaseListener(ctx4, 6));
                return DefaultValues.INSTANCE;
            }
        }
    }
}
