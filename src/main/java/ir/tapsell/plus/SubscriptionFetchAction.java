/*
 * Runs a deferred step against a poolaki object. When its lifecycle is already DESTROYED, it
 * disconnects from Bazaar. Otherwise it stores the given connection on that object and starts
 * fetching subscriptions.
 */
package ir.tapsell.plus;

import allah.reza.portegal.poolaki.poolaki;

import androidx.lifecycle.Lifecycle;

import ir.cafebazaar.poolakey.callback.ConnectionCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// اگر صفحه از بین رفته باشد اتصال قطع می‌شود، وگرنه اشتراک‌ها دریافت می‌شوند
public final class SubscriptionFetchAction extends Lambda implements Function0 {
    public final poolaki bazaar;
    public final ConnectionCallback connection;

    /**
     * super(0) declares a Kotlin function that takes no arguments, matching invoke.
     */
    public SubscriptionFetchAction(poolaki oldBase, ConnectionCallback connection) {
        super(0);
        this.bazaar = oldBase;
        this.connection = connection;
    }

    @Override
    public final Object invoke() {
        poolaki base = this.bazaar;
        Lifecycle lifecycle = base.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            base.disconnectFromBazaar();
        } else {
            // The connection is stored before the fetch is requested, and it is not stored on the
            // destroyed path.
            base.paymentConnection = connection;
            base.fetchSubscriptionsFromBazaar();
        }
        return DefaultValues.INSTANCE;
    }
}
