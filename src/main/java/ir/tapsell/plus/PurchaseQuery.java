/*
 * A Function2 whose invoke does one of four jobs chosen by type, using the target and callback
 * fields set at construction. Types 0 and 2 give a BillingCommunicator either a consume call for
 * the target string or a purchased-products query for a PurchaseType. Type 1 handles the
 * ActivityResult of a purchase flow. Any other type marks an ActiveSubscription FAILED and
 * forwards the error. Each outcome of type 1 creates a fresh DefaultConfig and lets callback fill
 * it, then calls one of its strategies: the first on a verified purchase, the second on cancel and
 * the third on every failure. Every branch returns DefaultValues.INSTANCE.
 */
package ir.tapsell.plus;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;

public final class PurchaseQuery extends IndexedSupplier implements Function2 {

    public final Function2 callback;
    public final Object target;
    public final int type;

    public PurchaseQuery(Object target, Function2 callback, int type) {
        super(1);
        this.type = type;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.type){
            case 0:{
                BillingCommunicator communicator = (BillingCommunicator) arg;
                Logger2.checkNotNull(communicator, "billingCommunicator");
                PurchaseContext contextHolder = (PurchaseContext) this.callback;
                // Here target must be a String and callback a PurchaseContext, or the casts throw
                // ClassCastException.
                communicator.consume((String) this.target, contextHolder);
                return DefaultValues.INSTANCE;
            }
            case 1:{
                ActivityResult result = (ActivityResult) arg;
                Logger2.checkNotNull(result, "it");
                final PaymentController controller = (PaymentController)this.target;
                // Only RESULT_OK and RESULT_CANCELED get their own handling. Any other result code
                // goes to thirdStrategy as "Result code is not valid".
                switch (result.getResultCode()){

                    case Activity.RESULT_OK:
                        KeyMaterialSource securityCheckInterface = controller.config.securityCheck;
                        Intent intent = result.getData();
                        PrivacyManager trimState = controller.resultParser;
                        Logger2.checkNotNull(securityCheckInterface, "securityCheck");
                        Function2 purchaseCallback = this.callback;
                        Logger2.checkNotNull(purchaseCallback, "purchaseCallback");
                        BaseBundle bundle;
                        Object responseCodeObject;
                        // A missing intent or missing extras leaves the response code null, which
                        // fails the check below and is reported as an invalid response code.
                        if (intent != null && (bundle = intent.getExtras()) != null) {
                            responseCodeObject = bundle.get("RESPONSE_CODE");
                        } else {
                            responseCodeObject = null;
                        }
                        // The flow continues only when RESPONSE_CODE equals 0; any other value
                        // ends in thirdStrategy.
                        if (Logger2.areEqual(responseCodeObject, Integer.valueOf(0))) {
                            String purchaseData = null;
                            if (intent != null) {
                                purchaseData = intent.getStringExtra("INAPP_PURCHASE_DATA");
                            }
                            String dataSignature = null;
                            if (intent != null) {
                                dataSignature = intent.getStringExtra("INAPP_DATA_SIGNATURE");
                            }
                            // Both the purchase data and the signature extras must be present. If
                            // either is absent, thirdStrategy receives "Received data is not
                            // valid".
                            if (purchaseData != null && dataSignature != null) {
                                ContextKey parser = (ContextKey) trimState.rawDataParser;
                                try {
                                    ContextKey verifier = (ContextKey) trimState.verifier;
                                    String publicKey = securityCheckInterface.rsaPublicKey;
                                    Object obj;
                                    // The signature is checked against the configured RSA public
                                    // key before the data is parsed. If the check fails, a new
                                    // InitEvent goes to thirdStrategy instead of a purchase.
                                    if (ContextKey.verifyPurchase(publicKey, purchaseData, dataSignature)) {
                                        obj = ContextKey.parsePurchase(purchaseData, dataSignature);
                                        DefaultConfig config = new DefaultConfig();
                                        Function2 setDataScope = this.callback;
                                        // The callback fills in the config's strategies, so it
                                        // must run before any strategy field is read.
                                        setDataScope.invoke(config);
                                        config.firstStrategy.invoke(obj);
                                    } else {
                                        obj = new InitEvent();
                                        DefaultConfig config = new DefaultConfig();
                                        Function2 setDataScope = this.callback;
                                        setDataScope.invoke(config);
                                        config.thirdStrategy.invoke(obj);
                                    }
                                } catch (NoSuchAlgorithmException | InvalidKeySpecException | InvalidKeyException | SignatureException | IllegalArgumentException e) {
                                    DefaultConfig config = new DefaultConfig();
                                    Function2 setDataScope = this.callback;
                                    setDataScope.invoke(config);
                                    config.thirdStrategy.invoke(e);
                                }
                            } else {
                                DefaultConfig config = new DefaultConfig();
                                Function2 setDataScope = this.callback;
                                setDataScope.invoke(config);
                                IllegalStateException anObject = new IllegalStateException("Received data is not valid");
                                config.thirdStrategy.invoke(anObject);
                            }
                        } else {
                            DefaultConfig config = new DefaultConfig();
                            Function2 setDataScope = this.callback;
                            setDataScope.invoke(config);
                            IllegalStateException anObject = new IllegalStateException("Response code is not valid");
                            config.thirdStrategy.invoke(anObject);
                        }
                        break;

                    case Activity.RESULT_CANCELED:
                        DefaultConfig config = new DefaultConfig();
                        Function2 function2 = this.callback;
                        function2.invoke(config);
                        // Cancellation calls secondStrategy with no argument.
                        config.secondStrategy.invoke();
                        break;

                    default:
                        config = new DefaultConfig();
                        function2 = this.callback;
                        function2.invoke(config);
                        config.thirdStrategy.invoke(new IllegalStateException("Result code is not valid"));
                }
                return DefaultValues.INSTANCE;
            }
            case 2:{
                BillingCommunicator communicator = (BillingCommunicator) arg;
                Logger2.checkNotNull(communicator, "billingCommunicator");
                // Here target must be a PurchaseType. callback is passed to the communicator as it
                // is.
                communicator.queryPurchasedProducts((PurchaseType) this.target, this.callback);
                return DefaultValues.INSTANCE;
            }
            default:{
                Throwable t = (Throwable) arg;
                Logger2.checkNotNull(t, "it");
                PurchasedStatus purchaseState = PurchasedStatus.FAILED;
                ((ActiveSubscription) this.target).state = purchaseState;
                Function2 unaryOperator = this.callback;
                // The subscription's state is already FAILED by the time the callback receives the
                // throwable.
                unaryOperator.invoke(t);
                return DefaultValues.INSTANCE;
            }
        }
    }

}
