/*
 * Deferred zero-argument action that finishes one billing callback, chosen by kind. Kinds 0, 1 and
 * 3 build a callback, let a stored Function1 configure it and then report the stored
 * RemoteException as a failure. Kind 2 configures a query callback and answers it with a stored
 * list. Kinds 4 and 5 put a connection callback on a target object and then start its purchase
 * query or product lookup. Every kind returns DefaultValues.INSTANCE. What primary and secondary
 * hold differs by kind, so a mismatched pair fails with ClassCastException.
 */
package ir.tapsell.plus;

import allah.reza.portegal.get_server_start;
import allah.reza.portegal.poolaki.poolaki_token;

import android.os.RemoteException;

import java.util.List;

import ir.cafebazaar.poolakey.callback.ConnectionCallback;
import ir.cafebazaar.poolakey.callback.PurchaseCallback;
import ir.cafebazaar.poolakey.callback.PurchaseQueryCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred {@link Function0} that runs one of several service callbacks,
 * chosen by {@code kind}.
 */
public final class ServiceCallAction extends Lambda implements Function0 {

    public final int    kind;
    public final Object primary;
    public final Object secondary;

    public ServiceCallAction(Object primary, Object secondary, int kind) {
        super(0);
        this.kind      = kind;
        this.primary   = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 4 runs kind 5.
        switch (kind) {
            case 0:
                return handleType0();

            case 1:
                return handleType1();

            case 2:
                return handleType2();

            case 3:
                return handleType3();

            case 4:
                return handleType4();

            default: // 5
                return handleType5();
        }
    }

    // ------------- type handlers --------------------------------------------------------------

    private DefaultValues handleType0() {
        ConnectionCallback serviceCall = new ConnectionCallback();
        ((Function1) ((ResponseDispatcher2) primary).target).invoke(serviceCall);
        // The function runs first, so whatever it sets on the callback is already in place when
        // answerFailed is called.
        serviceCall.answerFailed((RemoteException) secondary);
        return DefaultValues.INSTANCE;
    }

    private DefaultValues handleType1() {
        PurchaseCallback serviceCall = new PurchaseCallback();
        ((Function1) primary).invoke(serviceCall);
        serviceCall.answerFailed((RemoteException) secondary);
        return DefaultValues.INSTANCE;
    }

    private DefaultValues handleType2() {
        PurchaseQueryCallback serviceCall = new PurchaseQueryCallback();
        ((Function1) secondary).invoke(serviceCall);
        serviceCall.answerQuery((List) primary);
        return DefaultValues.INSTANCE;
    }

    private DefaultValues handleType3() {
        PurchaseQueryCallback serviceCall = new PurchaseQueryCallback();
        ((Function1) primary).invoke(serviceCall);
        serviceCall.answerFailed((RemoteException) secondary);
        return DefaultValues.INSTANCE;
    }

    private DefaultValues handleType4() {
        ConnectionCallback responseBundle = (ConnectionCallback) secondary;
        get_server_start serviceCall = (get_server_start) primary;
        // The callback is assigned before queryPurchases runs, so the query can see it.
        serviceCall.purchaseHandle = responseBundle;
        serviceCall.queryPurchases();
        return DefaultValues.INSTANCE;
    }

    private DefaultValues handleType5() {
        poolaki_token serviceCall = (poolaki_token) primary;
        serviceCall.connection = (ConnectionCallback) secondary;
        serviceCall.getAvailableProducts();
        return DefaultValues.INSTANCE;
    }
}
