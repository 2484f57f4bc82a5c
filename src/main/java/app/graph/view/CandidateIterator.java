package app.graph.view;

import app.reflect.Edge;
import java.util.Iterator;

/**
 * Iterates the edges and edge labels of a graph in edge order, reversed when not forward.
 */
class CandidateIterator extends ElementIterator {
    CandidateIterator(Graph graph, int flags, boolean forward) {
        for (Iterator it = graph.getEdges().iterator(); it.hasNext(); ) {
            addEdge(items, graph, (Edge) it.next(), flags);
        }
        if (!forward) {
            reverse();
        }
    }
}
