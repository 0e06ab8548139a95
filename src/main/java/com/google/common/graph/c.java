/*
 * Wraps a captured object and a selector int as a Guava Function. apply forwards its argument,
 * with the captured object, to one of three DirectedGraphConnections static helpers, or to an
 * UndirectedGraphConnections helper for any other selector.
 */
package com.google.common.graph;

import com.google.common.base.Function;

public final class c implements Function {
    public final int a;
    public final Object b;

    public c(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                return DirectedGraphConnections.a(this.b, obj);
            case 1:
                return DirectedGraphConnections.c(this.b, obj);
            case 2:
                // Only selector 2 casts the argument, so any other argument type throws
                // ClassCastException here.
                return DirectedGraphConnections.b(this.b, (DirectedGraphConnections.NodeConnection) obj);
            default:
                return UndirectedGraphConnections.a(this.b, obj);
        }
    }
}
