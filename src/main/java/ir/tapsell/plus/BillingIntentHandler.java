/*
 * Routes billing broadcast intents to the callbacks stored on a BillingService. Each intent first
 * has to carry the expected secure key and arrive while the service is connected; otherwise the
 * subscription listener's inactive callback is told why and nothing else runs. The intent action
 * then selects one branch. Each branch reads a success flag from the extras through
 * BillingService.isSuccess and resolves the stored callback or weak reference for that operation.
 */
package ir.tapsell.plus;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;

public final class BillingIntentHandler {
    public final BillingService billingService;

    public BillingIntentHandler(BillingService serviceRef) {
        this.billingService = serviceRef;
    }

    public final void handleIntent(Intent eventIntent) {
        String intentAction = eventIntent.getAction();
        // Intents without an action are dropped before any check runs.
        if (intentAction == null) return;
        Bundle responseData = eventIntent.getExtras();

        Object securityCheck = billingService.settings.securityCheck;
        String secureKey = null;
        if (securityCheck instanceof SecureBroadcast) {
            secureKey = ((SecureBroadcast) securityCheck).secureBroadcastKey;
        }
        // When no SecureBroadcast key is configured, the fixed literal is expected instead.
        // Missing extras yield a null "secure" value, which never equals the non-null expected
        // key, so such intents always fail this check.
        String expectedKey = secureKey == null ? "secureBroadcastKey" : secureKey;
        if (!expectedKey.equals(responseData != null ? responseData.getString("secure") : null)) {
            if (billingService.listenerRef != null) {
                ActiveSubscription listener = (ActiveSubscription) billingService.listenerRef.get();
                if (listener != null && listener.inactiveSupplier != null) {
                    ((Function2) listener.inactiveSupplier).invoke(new SecurityError());
                }
            }
            return;
        }
        // The disconnected check comes after the key check, so an unverified intent reports the
        // security error and not this one.
        if (billingService.disconnected) {
            if (billingService.listenerRef != null) {
                ActiveSubscription listener = (ActiveSubscription) billingService.listenerRef.get();
                if (listener != null && listener.inactiveSupplier != null) {
                    ((Function2) listener.inactiveSupplier).invoke(new BazaarException(2));
                }
            }
            return;
        }

        Bundle data = eventIntent.getExtras();
        switch (intentAction) {
            case "com.farsitel.bazaar.consume.iab" -> {
                Function2 cb = billingService.consumeCallback;
                if (cb == null) {
                    return;
                }
                // The stored callback only fills in this scope. Because ActionCallbacks starts
                // with defaults, calling onSuccess or onError is valid even if the callback sets
                // neither.
                ActionCallbacks scope = new ActionCallbacks();
                cb.invoke(scope);
                boolean ok = BillingService.isSuccess(data);
                if (ok) {
                    scope.onSuccess.invoke();
                } else {
                    scope.onError.invoke(new EmptyResult());
                }
            }
            case "com.farsitel.bazaar.getPurchase.iab" -> {
                Function2 callback = billingService.purchasesCallback;
                if (callback != null) {
                    // The query runs on the service's background thread, so the purchases callback
                    // is reached off the broadcast thread.
                    PurchaseQueryTask task = new PurchaseQueryTask("", new BundlePurchaseProvider(data), callback);
                    billingService.backgroundThread.execute(task);
                }
            }
            case "com.farsitel.bazaar.purchase.iab" -> {
                boolean ok = BillingService.isSuccess(data);
                if (ok) {
                    // The weak reference is read twice, once here and again below. If it is
                    // cleared between the two reads, the second read gets null and the branch
                    // throws IllegalArgumentException.
                    boolean purchaseRefLive = false;
                    if (billingService.purchaseRef != null) {
                        PurchaseCallbackHolder refObjectTemp = (PurchaseCallbackHolder) billingService.purchaseRef.get();
                        if (refObjectTemp != null) {
                            purchaseRefLive = true;
                        }
                    }
                    if (purchaseRefLive) {
                        PurchaseCallbackHolder holder = null;
                        if (billingService.purchaseRef != null) {
                            holder = (PurchaseCallbackHolder) billingService.purchaseRef.get();
                        }
                        if (holder == null) {
                            throw new IllegalArgumentException("Required value was null.".toString());
                        }
                        Intent intent = null;
                        if (data != null) {
                            // With null extras the launcher receives a null intent.
                            intent = data.getParcelable("BUY_INTENT");
                        }
                        ((ActivityResultLauncher) holder.paymentLauncher.launcher).launch(intent);
                    }
                } else {
                    // On failure the purchase callback is called only when the holder is still
                    // reachable, and it receives a DefaultConfig.
                    Function2 callback = null;
                    if (billingService.purchaseRef != null) {
                        PurchaseCallbackHolder refObjectTemp = (PurchaseCallbackHolder) billingService.purchaseRef.get();
                        if (refObjectTemp != null) {
                            callback = refObjectTemp.callback;
                        }
                    }
                    if (callback == null) return;
                    callback.invoke(new DefaultConfig());
                    new BazaarException(2);
                }
            }
            case "com.farsitel.bazaar.skuDetail.iab" -> {
                // Without a stored SKU callback the whole action is ignored, whether it succeeded
                // or not.
                if (billingService.skuCallback == null) return;
                boolean ok = BillingService.isSuccess(data);
                if (ok) {
                    // A success result with no extras throws instead of invoking any callback.
                    if (data == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    ArrayList list = ObjectUtils.getSkuList(data);
                    // As with consume, the stored callback configures a fresh scope, and its
                    // success or error entry is called afterwards.
                    SkuDetailsScope cb = new SkuDetailsScope();
                    Function2 f = billingService.skuCallback;
                    if (f == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    } else {
                        f.invoke(cb);
                    }
                    Function2 successCallback = cb.successCallback;
                    if (list == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    } else {
                        // A null parsed SKU list throws before the success callback is reached.
                        successCallback.invoke(list);
                    }
                } else {
                    SkuDetailsScope cb = new SkuDetailsScope();
                    Function2 f = billingService.skuCallback;
                    if (f == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    } else {
                        f.invoke(cb);
                    }
                    // Failure is reported with an exception built with code 4.
                    cb.errorCallback.invoke(new BazaarException(4));
                }
            }
            // This action and the trial subscription action fall through with no effect, like
            // unknown actions.
            case "com.farsitel.bazaar.featureConfig.iab" -> {
            }
            case "com.farsitel.bazaar.billingSupport.iab" -> {
                boolean ok = BillingService.isSuccess(data);
                boolean supSubscriptionFeature = false;
                if (data != null) {
                    // Missing extras leave subscription support as false.
                    supSubscriptionFeature = data.getBoolean("subscriptionSupport");
                }
                // ok2 becomes false only when the settings require subscription support and the
                // intent reports none; otherwise it stays true.
                boolean ok2 = true;
                if (billingService.settings.shouldSupportSubscription) {
                    if (supSubscriptionFeature) {
                        ok2 = true;
                    } else {
                        ok2 = false;
                    }
                }
                if (!ok || !ok2) {
                    if (billingService.listenerRef == null) return;
                    ActiveSubscription listener = (ActiveSubscription) billingService.listenerRef.get();
                    if (listener == null) return;
                    if (listener.inactiveSupplier == null) return;

                    Function2 callback = (Function2) listener.inactiveSupplier;
                    BillingSupportError inactiveCause;
                    // A failed result takes precedence: it gives cause 0 even if subscription
                    // support is also missing. Cause 1 means the call succeeded but subscriptions
                    // are unsupported.
                    if (!ok) {
                        inactiveCause = new BillingSupportError(0);
                    } else {
                        inactiveCause = new BillingSupportError(1);
                    }
                    callback.invoke(inactiveCause);
                } else {
                    // The active callback runs only when the listener and its activeSupplier are
                    // both still present.
                    if (billingService.listenerRef == null) return;
                    ActiveSubscription listener = (ActiveSubscription) billingService.listenerRef.get();
                    if (listener == null) return;
                    if (listener.activeSupplier == null) return;

                    ((NoArgAction) listener.activeSupplier).invoke();
                }
            }
            case "com.farsitel.bazaar.checkTrialSubscription.iab" -> {
            }
            default -> {
            }
        }
    }
}
