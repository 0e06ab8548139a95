/*
 * Action that records a subscription state and then runs a follow-up: kind 0 sets the status to
 * purchased, any other kind sets it to expired, and the wrapped action runs afterwards, so it
 * already sees the new status.
 */
package ir.tapsell.plus;

public final class StateSetterAction extends IndexedSupplier implements NoArgAction {
    public final int kind;
    public final ActiveSubscription state;
    public final NoArgAction action;

    public StateSetterAction(ActiveSubscription state, NoArgAction action, int kind) {
        super(0);
        this.kind = kind;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PurchasedStatus status = PurchasedStatus.INSTANCE;
                state.status = status;
                this.action.invoke();
                return DefaultValues.UNIT;
            }
            default: {
                ExpiredStatus status = ExpiredStatus.INSTANCE;
                state.status = status;
                this.action.invoke();
                return DefaultValues.UNIT;
            }
        }
    }
}
