package app.graph.view;

import app.graph.filter.ObjectFilter;
import app.reflect.Edge;
import app.reflect.GraphNode;

/**
 * Lets through the elements that are not hidden: for each kind that it checks (nodes, edges,
 * node labels, edge labels) a hidden element, or a label that is not visible or whose owner is
 * hidden, is held back.
 */
public class HitTestFilter extends FilterHost implements ObjectFilter {
    private final Graph graph;
    private final boolean nodes;
    private final boolean edges;
    private final boolean nodeLabels;
    private final boolean edgeLabels;

    public HitTestFilter(Graph graph, boolean nodes, boolean edges, boolean nodeLabels, boolean edgeLabels) {
        this.graph = graph;
        this.nodes = nodes;
        this.edges = edges;
        this.nodeLabels = nodeLabels;
        this.edgeLabels = edgeLabels;
    }

    public boolean accept(Object value) {
        return accepts(value, graph);
    }

    protected boolean accepts(Object value, Graph g) {
        if (value instanceof GraphNode) {
            return !nodes || !((GraphNode) value).isHidden();
        } else if (value instanceof Edge) {
            return !edges || !((Edge) value).isHidden();
        } else if (value instanceof IconLabelInfo) {
            IconLabelInfo label = (IconLabelInfo) value;
            return !nodeLabels || label.isVisible() && !label.owner.isHidden();
        } else if (value instanceof EdgeLabel) {
            EdgeLabel label = (EdgeLabel) value;
            return !edgeLabels || label.isVisible() && !label.owner.getEdge().isHidden();
        }
        return true;
    }
}
