package ir.tapsell.plus;

import allah.reza.portegal.poolaki.poolaki_token;

import android.widget.EditText;

import java.io.Serializable;
import java.util.List;

import ir.cafebazaar.poolakey.callback.PurchaseQueryCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Variant 0 passes a purchase list to the purchase query callback; any other variant shows a
 * received token in an edit field and reports the result with a toast.
 */
public final class TokenDisplayTask extends Lambda implements Function0 {
    public final int id;
    public final Object payload, target, owner;

    public TokenDisplayTask(Serializable payload, Object target, Object owner, int id) {
        super(0);
        this.id = id;
        this.payload = payload;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 0: {
                // Variant 0 needs target to be a Function1, and payload to be a List<PurchaseInfo>. Other types throw
                // ClassCastException.
                PurchaseQueryCallback purchasesScope = new PurchaseQueryCallback();
                ((Function1) target).invoke(purchasesScope);
                // The result is passed only after the handler has run on the new scope.
                purchasesScope.answerQuery((List<PurchaseInfo>) this.payload);
                return DefaultValues.INSTANCE;
            }
            default: {
                String tok = (String) this.payload;
                EditText edt = (EditText) this.target;
                poolaki_token activity = (poolaki_token) this.owner;

                String msg;
                // An empty token clears the field and shows the failure toast. A null payload
                // throws before any toast.
                if (tok.length() > 0) {
                    edt.setText(tok);
                    msg = "✅ توکن دریافت شد!";
                } else {
                    edt.setText("");
                    msg = "❌ توکن نامعتبر است.";
                }
                activity.showToast(msg);
                return DefaultValues.INSTANCE;
            }
        }
    }
}
