/*
 * Builds the whole item list in its constructor. It walks the parent-first hierarchy order
 * backwards, so children come before parents, and adds each node only after the edges collected
 * for it. visit fills pending, flush appends the pending edges with their labels and empties it,
 * and visited marks nodes already placed.
 */
package app.graph.view;

import app.view.grouping.GraphInfo;
import app.reflect.Edge;
import app.reflect.GraphNode;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;

/**
 * Iterates a grouped graph strictly in hit testing order: children before their parents, each
 * node after the edges that leave it.
 */
class ForwardIterator extends ElementIterator {
    final List pending = new ArrayList();
    final BitSet visited = new BitSet();
    private final Graph graph;
    private final int flags;

    ForwardIterator(Graph graph, GraphInfo info, int flags) {
        this.graph = graph;
        this.flags = flags;
        List order = hierarchyOrder(graph, info);
        for (int i = order.size() - 1; i >= 0; i--) {
            GraphNode node = (GraphNode) order.get(i);
            // The cursor pauses by returning false when edges are ready; each pause flushes them,
            // and the loop ends once it reports all out edges handled.
            for (EdgeCursor c = new PendingOutEdgeIterator(this, node); !c.hasNextEdge(); ) {
                flush();
            }
            flush();
            addNode(items, graph, node, flags);
            visited.set(node.getIndex());
        }
    }

    void visit(Edge edge) {
        pending.add(edge);
    }

    private void flush() {
        for (Iterator it = pending.iterator(); it.hasNext(); ) {
            addEdge(items, graph, (Edge) it.next(), flags);
        }
        pending.clear();
    }
}
