package app.graph.render;

import app.graph.view.Graph;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles a graph section: a closed node section creates its node, a closed edge or interedge
 * section its edge. Nodes and edges are kept under their ids.
 */
public class GraphContext extends GraphElement {
    final Map nodes = new HashMap();
    final Map edges = new HashMap();
    private final Graph graph;

    public GraphContext(Graph graph) {
        this.graph = graph;
    }

    public void onElementClosed(GraphElement child) {
        if (child instanceof NodeBuilder) {
            ((NodeBuilder) child).addNode();
        } else if (child instanceof EdgeParser) {
            ((EdgeParser) child).createEdge();
        }
    }
}
