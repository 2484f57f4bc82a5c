package app.graph.view;

import java.util.Iterator;

/**
 * Iterates a graph's elements of the kinds the flags name, forward (painting order) or opposite
 * (hit testing order).
 */
public interface IteratorProvider {
    Iterator iterate(Graph graph, int flags);

    Iterator iterateOpposite(Graph graph, int flags);
}
