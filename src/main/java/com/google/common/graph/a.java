/*
 * Adapts three static helpers of AbstractBaseGraph$2 to Guava's Function. The int fixed at
 * construction picks which helper apply forwards to, passing the stored graph object and the
 * argument.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class a implements Function {
    public final int a;
    public final AbstractBaseGraph$2 b;

    public a(AbstractBaseGraph$2 graph, int i) {
        this.a = i;
        this.b = graph;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                return AbstractBaseGraph$2.c(this.b, obj);
            case 1:
                return AbstractBaseGraph$2.a(this.b, obj);
            // Any value other than 0 or 1 falls through to this third helper.
            default:
                return AbstractBaseGraph$2.b(this.b, obj);
        }
    }
}
