/*
 * Reports a fixed error through a SkuDetailsScope that the given action configures. Mode 0 sends
 * an IllegalStateException and any other mode sends a BazaarException with code 4. Every call
 * returns DefaultValues.INSTANCE.
 */
package ir.tapsell.plus;

// هر شاخه builder را اجرا می‌کند و خطای خودش را به callback خطا می‌دهد
public final class ErrorForwardingAction extends IndexedSupplier implements NoArgAction {
    public final int mode;
    public final ir.tapsell.plus.Function2 action;

    public ErrorForwardingAction(Function2 action, int mode) {
        super(0);
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0 -> {
                SkuDetailsScope dsl = new SkuDetailsScope();
                // The action runs first so it can set onError on the fresh scope, and onError is
                // read only after that.
                action.invoke(dsl);
                dsl.onError.invoke(new IllegalStateException("Missing data from the received result"));
                return DefaultValues.INSTANCE;
            }
            default -> {
                SkuDetailsScope dsl = new SkuDetailsScope();
                action.invoke(dsl);
                dsl.onError.invoke(new BazaarException(4));
                return DefaultValues.INSTANCE;
            }
        }
    }
}
