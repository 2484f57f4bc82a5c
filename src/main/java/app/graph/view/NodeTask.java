package app.graph.view;

import app.view.grouping.GraphInfo;
import app.reflect.Edge;
import app.reflect.GraphNode;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Iterates a grouped graph strictly forward: each node after its parent, and an edge as soon as
 * its ends are both out; the edges of a hidden or the root node, and selected edges, right after
 * the node. Edges still left come last.
 */
class NodeTask extends ElementIterator {
    final Graph graph;
    final List queue = new ArrayList();
    final List pendingEdges = new ArrayList();
    final BitSet visited = new BitSet();
    final BitSet hiddenNodes = new BitSet();
    private final GraphInfo info;
    private final Set done = new HashSet();
    private final int flags;

    NodeTask(Graph graph, GraphInfo info, int flags) {
        this.graph = graph;
        this.info = info;
        this.flags = flags;
        for (Iterator it = graph.getNodes().iterator(); it.hasNext(); ) {
            GraphNode node = (GraphNode) it.next();
            hiddenNodes.set(node.getIndex(), node.isHidden());
        }
        for (Iterator it = hierarchyOrder(graph, info).iterator(); it.hasNext(); ) {
            GraphNode node = (GraphNode) it.next();
            addNode(items, graph, node, flags);
            visited.set(node.getIndex());
            for (EdgeCursor c = new EdgeIterator(this, node, node); !c.hasNextEdge(); ) {
                take(queue);
            }
            take(queue);
            for (EdgeCursor c = new PendingEdgeIterator(this, node); !c.hasNextEdge(); ) {
                take(pendingEdges);
            }
            take(pendingEdges);
        }
        take(new ArrayList(graph.getEdges()));
    }

    static GraphNode getRootNode(NodeTask task) {
        return task.info.resolveRoot(null);
    }

    void collect(Edge edge) {
        queue.add(edge);
    }

    void process(Edge edge) {
        pendingEdges.add(edge);
    }

    private void take(List edges) {
        for (Iterator it = edges.iterator(); it.hasNext(); ) {
            Edge edge = (Edge) it.next();
            if (done.add(edge)) {
                addEdge(items, graph, edge, flags);
            }
        }
        edges.clear();
    }
}
