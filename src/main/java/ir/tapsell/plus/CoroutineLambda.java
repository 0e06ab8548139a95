/*
 * Base for suspend lambdas with restricted suspension and a fixed arity of 2.
 */
package ir.tapsell.plus;

public abstract class CoroutineLambda extends RestrictedCoroutine implements Arity {
    private final int arity;

    public CoroutineLambda(Continuation continuation) {
        super(continuation);
        this.arity = 2;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // Once attached to a completion it prints like its parent; otherwise it prints as rendered
        // lambda text.
        if (getCompletion() != null) {
            return super.toString();
        }
        LambdaRenderer.INSTANCE.getClass();
        String text = LambdaStringifier.stringify(this);
        Logger2.checkNotNullExpressionValue(text, "renderLambdaToString(...)");
        return text;
    }
}
