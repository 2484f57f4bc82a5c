package app.reflect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A node of a Graph.
 */
public class GraphNode {
    private final Graph graph;
    private boolean selected;
    private boolean hidden;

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

    /**
     * The edges at this node, in the order they were created.
     */
    public EdgeList getEdges() {
        List edges = new ArrayList();
        for (Iterator it = graph.getEdges().iterator(); it.hasNext(); ) {
            Edge e = (Edge) it.next();
            if (e.getSource() == this || e.getTarget() == this) {
                edges.add(e);
            }
        }
        return new EdgeList(edges);
    }

    /**
     * The edges that leave this node.
     */
    public EdgeList getOutEdges() {
        List edges = new ArrayList();
        for (Iterator it = graph.getEdges().iterator(); it.hasNext(); ) {
            Edge e = (Edge) it.next();
            if (e.getSource() == this) {
                edges.add(e);
            }
        }
        return new EdgeList(edges);
    }

    /**
     * Creates a node in the given graph, as a child of this one.
     */
    public GraphNode createChild(Graph model) {
        return model.createNode();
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
