/*
 * Combines predicates by kind. Kind 0 delegates test to PredicateUtil.testOr with both predicates,
 * and kind 1 delegates to testAnd. The Class constructor sets kind 2, whose test passes the class,
 * the predicate and the object to IntentSanitizer.Builder.e. For and, or and negate, every kind
 * wraps this adapter through PredicateUtil, so the composed predicate still tests through this
 * kind.
 */
package ir.tapsell.plus;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Predicate first;
    public final Object second;

    public PredicateAdapter(Predicate predicate, Predicate predicate1, int i) {
        this.kind = i;
        this.first = predicate;
        this.second = predicate1;
    }

    /**
     * The three branches are identical, so composition does not depend on kind.
     */
    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return PredicateUtil.and(this, predicate);
            case 1:
                return PredicateUtil.and(this, predicate);
            default:
                return PredicateUtil.and(this, predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return PredicateUtil.negate(this);
            case 1:
                return PredicateUtil.negate(this);
            default:
                return PredicateUtil.negate(this);
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return PredicateUtil.or(this, predicate);
            case 1:
                return PredicateUtil.or(this, predicate);
            default:
                return PredicateUtil.or(this, predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return PredicateUtil.testOr(this.first, (Predicate) this.second, obj);
            case 1:
                return PredicateUtil.testAnd(this.first, (Predicate) this.second, obj);
            default:
                return IntentSanitizer.Builder.e((Class) this.second, this.first, obj);
        }
    }

    /**
     * The class goes into second, which test casts back to Class for kind 2.
     */
    public PredicateAdapter(Class clazz, Predicate predicate) {
        this.kind = 2;
        this.second = clazz;
        this.first = predicate;
    }
}
