/*
 * An edge whose graph and end nodes are fixed at creation; only its selected and hidden flags
 * change afterwards.
 */
package app.reflect;

/**
 * A directed edge of a Graph.
 */
public class Edge {
    private final Graph graph;
    private final GraphNode source;
    private final GraphNode target;
    /**
     * Both flags start false and are plain fields, so setting them notifies nothing.
     */
    private boolean selected;
    private boolean hidden;

    /**
     * Graph.createEdge calls this and appends the edge to its graph's edge list; source and target
     * are not checked for belonging to that graph.
     */
    protected Edge(Graph graph, GraphNode source, GraphNode target) {
        this.graph = graph;
        this.source = source;
        this.target = target;
    }

    public Graph getGraph() {
        return graph;
    }

    public GraphNode getSource() {
        return source;
    }

    public GraphNode getTarget() {
        return target;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
