package ir.tapsell.plus;

import allah.reza.portegal.get_server_start;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// رفتار listener بسته به mode فرق می‌کند
public final class PurchaseListener extends IndexedSupplier implements Function2 {
    /**
     * Mode selects the branch in invoke and the argument type it casts to: 0, 3 and 6 take a
     * Throwable, 1 an ActiveSubscription, 2 and 5 a list of PurchaseInfo, 4 and any other value a
     * ProductQueryBuilder. An argument of another type raises ClassCastException.
     */
    public final get_server_start server;
    public final int mode;

    public PurchaseListener(get_server_start server, int mode) {
        super(1);
        this.server = server;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        // The modes chain together: mode 1 installs a mode 0 listener for connection failures,
        // mode 4 installs modes 2 and 3, and the default branch installs modes 5 and 6.
        switch (mode) {
            case 0: {
                // شاخه اول: خطا در اتصال به بازار
                Throwable ex = (Throwable) obj;
                Logger2.checkParameterNotNull(ex, "throwable");
                ex.getMessage();
                String errorMsg = MessageFormatter.concat("خطا در اتصال به بازار: ", ex.getMessage());
                // Connection, purchase and subscription failures all reach the same retry handler,
                // and only the message prefix differs.
                get_server_start.handlePurchaseRetry(server, errorMsg);
                return DefaultValues.INSTANCE;
            }
            case 1: {
                // شاخه دوم: تنظیم connect خرید با Bazaar
                ActiveSubscription opened = (ActiveSubscription) obj;
                Logger2.checkParameterNotNull(opened, "$this$connect");

                get_server_start ctx1 = server;
                opened.onConnected = new StateSetterAction(opened,
                        new ServiceCallAction(ctx1, opened, 4), 0);

                get_server_start ctx2 = server;
                // A failed connection is routed to a mode 0 listener, the connection error branch
                // above.
                opened.onFailed = new PurchaseQuery(opened,
                        new PurchaseListener(ctx2, 0), 3);

                get_server_start ctx3 = server;
                StateSetterAction stateSetter =
                        new StateSetterAction(opened,
                                new DeferredAction(ctx3, 2), 1);
                opened.onDisconnected = stateSetter;
                return DefaultValues.INSTANCE;
            }
            case 2: {
                // شاخه سوم: پردازش لیست خریدهای انجام شده
                List<PurchaseInfo> purchased = (List<PurchaseInfo>) obj;
                Logger2.checkParameterNotNull(purchased, "purchasedProducts");

                // Only product ids are kept, and the set drops duplicates, so two purchases of one
                // product store one entry. An empty list stores an empty set and replaces whatever
                // was saved before.
                List<String> temp = new ArrayList<>(CollectionSizes.sizeOrDefault(purchased));
                for (PurchaseInfo info : purchased) {
                    temp.add(info.productId);
                }
                Set<String> purchasedSet = SetUtils2.toSet(temp);

                get_server_start ctx = server;
                SharedPreferences prefs = ctx.sharedPreferences;
                if (prefs == null) {
                    Logger2.throwUninitialized("sharedPreferences");
                    // If this line is reached, throw null raises NullPointerException, so the
                    // branch never continues with null preferences.
                    throw null;
                }
                SharedPreferences.Editor editor = prefs.edit();
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the reads below already see this set.
                editor.putStringSet("KEY_PURCHASED_ITEMS", purchasedSet);
                editor.apply();

                get_server_start ctxSave = server;
                List<String> copy = SetUtils2.toList(purchasedSet);
                get_server_start.savePlanFromList(ctxSave, copy);

                get_server_start ctxInfo = server;
                SharedPreferences p1 = ctxInfo.sharedPreferences;
                if (p1 == null) {
                    Logger2.throwUninitialized("sharedPreferences");
                    throw null;
                }
                // Missing keys fall back to "0" for magham, sticker and color. eshterak has its
                // own text default, and the subscribed set defaults to EmptyItems.INSTANCE.
                String magham = p1.getString("magham", "0");
                Logger2.checkNotNull(magham);

                SharedPreferences p2 = ctxInfo.sharedPreferences;
                if (p2 == null) {
                    Logger2.throwUninitialized("sharedPreferences");
                    throw null;
                }
                String sticker = p2.getString("sticker", "0");
                Logger2.checkNotNull(sticker);

                SharedPreferences p3 = ctxInfo.sharedPreferences;
                if (p3 == null) {
                    Logger2.throwUninitialized("sharedPreferences");
                    throw null;
                }
                String color = p3.getString("color", "0");
                Logger2.checkNotNull(color);

                SharedPreferences p4 = ctxInfo.sharedPreferences;
                if (p4 == null) {
                    Logger2.throwUninitialized("sharedPreferences");
                    throw null;
                }
                String subscription = p4.getString("eshterak", "اشتراک ندارید");
                Logger2.checkNotNull(subscription);

                SharedPreferences p5 = ctxInfo.sharedPreferences;
                if (p5 == null) {
                    Logger2.throwUninitialized("sharedPreferences");
                    throw null;
                }
                Set<String> subscribedItems = p5.getStringSet("KEY_SUBSCRIBED_ITEMS", EmptyItems.INSTANCE);
                Logger2.checkNotNull(subscribedItems);

                // The new purchased set is broadcast together with whatever subscribed set mode 5
                // last stored.
                ctxInfo.broadcastUpdateData(magham, sticker, color, subscription, purchasedSet, subscribedItems);

                return DefaultValues.INSTANCE;
            }
            case 3: {
                // خطا در دریافت خریدهای انجام شده
                Throwable ex = (Throwable) obj;
                Logger2.checkParameterNotNull(ex, "throwable");
                String errorMsg = MessageFormatter.concat("خطا در دریافت خریدها: ", ex.getMessage());
                get_server_start.handlePurchaseRetry(server, errorMsg);
                return DefaultValues.INSTANCE;
            }
            case 4: {
                // شاخه چهار: query خریدهای انجام شده
                ProductQueryBuilder qb = (ProductQueryBuilder) obj;
                Logger2.checkParameterNotNull(qb, "$this$getPurchasedProducts");
                get_server_start ctx = server;
                // Success is handled by mode 2 and failure by mode 3.
                qb.onSuccess = new PurchaseListener(ctx, 2);
                get_server_start ctx2 = server;
                qb.onFailure = new PurchaseListener(ctx2, 3);
                return DefaultValues.INSTANCE;
            }
            case 5: {
                // پردازش محصولات اشتراک فعال
                List<PurchaseInfo> subsList = (List<PurchaseInfo>) obj;
                Logger2.checkParameterNotNull(subsList, "subscribedProducts");

                List<String> temp2 = new ArrayList<>(CollectionSizes.sizeOrDefault(subsList));
                for (PurchaseInfo info : subsList) {
                    temp2.add(info.productId);
                }
                Set<String> subsSet = SetUtils2.toSet(temp2);

                get_server_start ctx = server;
                SharedPreferences p = ctx.sharedPreferences;
                if (p == null) {
                    Logger2.throwUninitialized("sharedPreferences");
                    throw null;
                }
                SharedPreferences.Editor editor2 = p.edit();
                // This replaces the stored subscribed set entirely, with ids deduplicated as in
                // mode 2.
                editor2.putStringSet("KEY_SUBSCRIBED_ITEMS", subsSet);
                editor2.apply();

                get_server_start ctxSave2 = server;
                List<String> copy2 = SetUtils2.toList(subsSet);
                get_server_start.savePlanFromList(ctxSave2, copy2);

                server.broadcastStatus("اطلاعات بازار با موفقیت ذخیره شد", false, false);
                get_server_start ctxInfo2 = server;

                SharedPreferences q1 = ctxInfo2.sharedPreferences;
                if (q1 == null) {
                    Logger2.throwUninitialized("sharedPreferences");
                    throw null;
                }
                String m2 = q1.getString("magham", "0");
                Logger2.checkNotNull(m2);

                SharedPreferences q2 = ctxInfo2.sharedPreferences;
                if (q2 == null) {
                    Logger2.throwUninitialized("sharedPreferences");
                    throw null;
                }
                String s2 = q2.getString("sticker", "0");
                Logger2.checkNotNull(s2);

                SharedPreferences q3 = ctxInfo2.sharedPreferences;
                if (q3 == null) {
                    Logger2.throwUninitialized("sharedPreferences");
                    throw null;
                }
                String c2 = q3.getString("color", "0");
                Logger2.checkNotNull(c2);

                SharedPreferences q4 = ctxInfo2.sharedPreferences;
                if (q4 == null) {
                    Logger2.throwUninitialized("sharedPreferences");
                    throw null;
                }
                String sub2 = q4.getString("eshterak", "اشتراک ندارید");
                Logger2.checkNotNull(sub2);

                SharedPreferences q5 = ctxInfo2.sharedPreferences;
                if (q5 == null) {
                    Logger2.throwUninitialized("sharedPreferences");
                    throw null;
                }
                // The purchased set is read back from preferences, while the subscribed set is
                // passed from memory. Both reflect the latest writes.
                Set<String> purchased2 = q5.getStringSet("KEY_PURCHASED_ITEMS", EmptyItems.INSTANCE);
                Logger2.checkNotNull(purchased2);

                ctxInfo2.broadcastUpdateData(m2, s2, c2, sub2, purchased2, subsSet);

                // Only this branch sets subscriptionsLoaded and calls finishIfDone. The
                // purchased-products branch does neither.
                server.subscriptionsLoaded = true;
                server.finishIfDone();
                return DefaultValues.INSTANCE;
            }
            case 6: {
                // خطا در دریافت اشتراک‌ها
                Throwable ex = (Throwable) obj;
                Logger2.checkParameterNotNull(ex, "throwable");
                String errMsg2 = MessageFormatter.concat("خطا در دریافت اشتراک\u200cها: ", ex.getMessage());
                get_server_start.handlePurchaseRetry(server, errMsg2);
                return DefaultValues.INSTANCE;
            }
            default: {
                // query اشتراک‌های فعال
                ProductQueryBuilder qb2 = (ProductQueryBuilder) obj;
                Logger2.checkParameterNotNull(qb2, "$this$getSubscribedProducts");
                get_server_start ctx3 = server;
                // Every mode other than 0 to 6 lands here. Success is handled by mode 5 and
                // failure by mode 6.
                qb2.onSuccess = new PurchaseListener(ctx3, 5);
                get_server_start ctx4 = server;
                qb2.onFailure = new PurchaseListener(ctx4, 6);
                return DefaultValues.INSTANCE;
            }
        }
    }
}
