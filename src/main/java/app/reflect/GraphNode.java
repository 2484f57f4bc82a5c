package app.reflect;

/**
 * A node of a Graph.
 */
public class GraphNode {
    private final Graph graph;

    protected GraphNode(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }

    /**
     * The node's position in its graph's node list.
     */
    public int getIndex() {
        return graph.getNodes().indexOf(this);
    }
}
