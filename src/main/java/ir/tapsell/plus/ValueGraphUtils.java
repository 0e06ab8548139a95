/*
 * Static helpers that return a node's predecessors or successors from a Guava ValueGraph as plain
 * Iterables.
 */
package ir.tapsell.plus;

import com.google.common.graph.ValueGraph;

public abstract class ValueGraphUtils {
    public static Iterable predecessors(ValueGraph valueGraph, Object node) {
        return valueGraph.predecessors(node);
    }

    public static Iterable successors(ValueGraph valueGraph, Object node) {
        return valueGraph.successors(node);
    }
}
