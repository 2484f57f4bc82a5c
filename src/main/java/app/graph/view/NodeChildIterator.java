package app.graph.view;

import app.view.grouping.GraphInfo;
import app.reflect.GraphNode;
import java.util.Iterator;
import java.util.List;

/**
 * Iterates the nodes and node labels of a graph: in node order, or with a GraphInfo each parent
 * before its children; reversed when not forward.
 */
class NodeChildIterator extends ElementIterator {
    NodeChildIterator(Graph graph, int flags, boolean forward) {
        this(graph, graph.getNodes(), flags, forward);
    }

    NodeChildIterator(Graph graph, GraphInfo info, int flags, boolean forward) {
        this(graph, hierarchyOrder(graph, info), flags, forward);
    }

    private NodeChildIterator(Graph graph, List nodes, int flags, boolean forward) {
        for (Iterator it = nodes.iterator(); it.hasNext(); ) {
            addNode(items, graph, (GraphNode) it.next(), flags);
        }
        if (!forward) {
            reverse();
        }
    }
}
