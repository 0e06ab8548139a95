/*
 * Passes its scope context and continuation callback to ChartRenderer, then builds a
 * ListenerHelper bound to this holder; the helper receives this before any subclass constructor
 * body has run.
 */
package ir.tapsell.plus;

public abstract class AbstractRequestHolder extends ChartRenderer {
    public final ListenerHelper helper;

    public AbstractRequestHolder(ScopeContext scopeContext, ContinuationCallback continuationCallback) {
        super(scopeContext, continuationCallback);
        this.helper = new ListenerHelper(this);
    }
}
