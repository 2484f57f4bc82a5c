package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * A directed graph: nodes, and edges between them, kept in creation order.
 */
public class Graph {
    private final List nodes = new ArrayList();
    private final List edges = new ArrayList();

    public GraphNode createNode() {
        GraphNode node = new GraphNode(this);
        nodes.add(node);
        return node;
    }

    public Edge createEdge(GraphNode source, GraphNode target) {
        Edge edge = new Edge(this, source, target);
        edges.add(edge);
        return edge;
    }

    public List getNodes() {
        return nodes;
    }

    public List getEdges() {
        return edges;
    }
}
