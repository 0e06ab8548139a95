/*
 * Guava Function that passes a stored graph, a fixed endpoint and the input to one of two static
 * helpers. Kind 0 casts the graph to Network and calls ImmutableNetwork.c; any other kind casts it
 * to ValueGraph and calls ImmutableValueGraph.a.
 */
package ir.tapsell.plus;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.ImmutableValueGraph;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

public final class GraphFunction implements Function {
    public final int kind;
    public final Object graph;
    public final Object endpoint;

    public GraphFunction(Object graph, Object endpoint, int kind) {
        this.kind = kind;
        this.graph = graph;
        this.endpoint = endpoint;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                // A graph whose type does not match its kind fails here with a ClassCastException.
                return ImmutableNetwork.c((Network) this.graph, this.endpoint, input);
            default:
                return ImmutableValueGraph.a((ValueGraph) this.graph, this.endpoint, input);
        }
    }
}
