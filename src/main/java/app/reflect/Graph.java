package app.reflect;

/**
 * A directed graph: nodes, and edges between them, kept in creation order.
 */
public class Graph extends BaseGraph {
    public GraphNode createNode() {
        return addNode(new GraphNode(this));
    }

    /**
     * Adds a node created for this graph.
     */
    protected GraphNode addNode(GraphNode node) {
        nodes.add(node);
        return node;
    }

    public Edge createEdge(GraphNode source, GraphNode target) {
        Edge edge = new Edge(this, source, target);
        edges.add(edge);
        return edge;
    }
}
