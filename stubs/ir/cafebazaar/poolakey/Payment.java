package ir.cafebazaar.poolakey;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultRegistry;

import ir.cafebazaar.poolakey.callback.ConnectionCallback;
import ir.cafebazaar.poolakey.callback.ConsumeCallback;
import ir.cafebazaar.poolakey.callback.GetSkuDetailsCallback;
import ir.cafebazaar.poolakey.callback.PurchaseCallback;
import ir.cafebazaar.poolakey.callback.PurchaseQueryCallback;
import ir.cafebazaar.poolakey.entity.SkuDetails;
import ir.cafebazaar.poolakey.request.PurchaseRequest;
import ir.tapsell.plus.KeySource;
import ir.tapsell.plus.PurchaseInfo;
import ir.tapsell.plus.PurchaseState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the Poolakey billing library's Payment (Poolakey is not served here). It talks to
 * no store and answers unpaid: connecting succeeds, the purchased and subscribed lists are empty,
 * sku details list the ids asked for, and a purchase or a consume answers failed. The
 * configuration is the app's KeySource (Poolakey's PaymentConfiguration). Every answer
 * comes later on the main thread. Only a test's own call to recordPurchase puts a purchase in the
 * lists (and forgetPurchases empties them); nothing in the app calls either.
 */
public class Payment {
    private static final List<PurchaseInfo> purchasedProducts = new ArrayList<>();
    private static final List<PurchaseInfo> subscribedProducts = new ArrayList<>();

    public Payment(Context context, KeySource config) {
    }

    public Connection connect(Function1<? super ConnectionCallback, Unit> callback) {
        final ConnectionCallback connection = new ConnectionCallback();
        callback.invoke(connection);
        onMainThread(new Runnable() {
            @Override
            public void run() {
                connection.answerConnected();
            }
        });
        return connection;
    }

    public void getInAppSkuDetails(List<String> skuIds, Function1<? super GetSkuDetailsCallback, Unit> callback) {
        final GetSkuDetailsCallback skuDetailsCallback = new GetSkuDetailsCallback();
        callback.invoke(skuDetailsCallback);
        final List<SkuDetails> skuDetails = new ArrayList<>();
        for (String skuId : skuIds) {
            skuDetails.add(new SkuDetails(skuId, "0 ریال", skuId, ""));
        }
        onMainThread(new Runnable() {
            @Override
            public void run() {
                skuDetailsCallback.answerSkuDetails(skuDetails);
            }
        });
    }

    public void getPurchasedProducts(Function1<? super PurchaseQueryCallback, Unit> callback) {
        answerQuery(purchasedProducts, callback);
    }

    public void getSubscribedProducts(Function1<? super PurchaseQueryCallback, Unit> callback) {
        answerQuery(subscribedProducts, callback);
    }

    public void purchaseProduct(ActivityResultRegistry registry, PurchaseRequest request, Function1<? super PurchaseCallback, Unit> callback) {
        answerPurchaseFailed(callback);
    }

    public void subscribeProduct(ActivityResultRegistry registry, PurchaseRequest request, Function1<? super PurchaseCallback, Unit> callback) {
        answerPurchaseFailed(callback);
    }

    public void consumeProduct(String purchaseToken, Function1<? super ConsumeCallback, Unit> callback) {
        final ConsumeCallback consumeCallback = new ConsumeCallback();
        callback.invoke(consumeCallback);
        onMainThread(new Runnable() {
            @Override
            public void run() {
                consumeCallback.answerFailed(new IllegalStateException("no store in this build: nothing was consumed"));
            }
        });
    }

    /**
     * For tests only: records a purchase (or, with subscription true, a subscription) that the
     * next getPurchasedProducts (or getSubscribedProducts) lists.
     */
    public static void recordPurchase(String productId, String purchaseToken, boolean subscription) {
        PurchaseInfo purchase = new PurchaseInfo(null, purchaseToken, null, null, PurchaseState.PURCHASED,
                System.currentTimeMillis(), productId, "", "");
        if (subscription) {
            subscribedProducts.add(purchase);
        } else {
            purchasedProducts.add(purchase);
        }
    }

    /** For tests only: forgets every recorded purchase and subscription. */
    public static void forgetPurchases() {
        purchasedProducts.clear();
        subscribedProducts.clear();
    }

    private static void answerQuery(List<PurchaseInfo> products, Function1<? super PurchaseQueryCallback, Unit> callback) {
        final PurchaseQueryCallback queryCallback = new PurchaseQueryCallback();
        callback.invoke(queryCallback);
        final List<PurchaseInfo> snapshot = new ArrayList<>(products);
        onMainThread(new Runnable() {
            @Override
            public void run() {
                queryCallback.answerQuery(snapshot);
            }
        });
    }

    private static void answerPurchaseFailed(Function1<? super PurchaseCallback, Unit> callback) {
        final PurchaseCallback purchaseCallback = new PurchaseCallback();
        callback.invoke(purchaseCallback);
        onMainThread(new Runnable() {
            @Override
            public void run() {
                purchaseCallback.answerFailed(new IllegalStateException("no store in this build: nothing was bought"));
            }
        });
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
