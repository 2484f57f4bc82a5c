package app.graph.view;

import app.reflect.Edge;
import app.reflect.GraphNode;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The view graph that programs create; Graph holds what it does. A small one can stand for a
 * single item, its own node and edge: the first of each.
 */
public class ViewGraph extends Graph {
    public ViewGraph() {
    }

    /**
     * A copy of the source: its nodes and edges, with copies of their realizers.
     */
    public ViewGraph(ViewGraph source) {
        Map nodes = new HashMap();
        for (Iterator it = source.getNodes().iterator(); it.hasNext(); ) {
            GraphNode node = (GraphNode) it.next();
            nodes.put(node, createNode(source.copyNodeData(node)));
        }
        for (Iterator it = source.getEdges().iterator(); it.hasNext(); ) {
            Edge edge = (Edge) it.next();
            createEdge((GraphNode) nodes.get(edge.getSource()), (GraphNode) nodes.get(edge.getTarget()), source.copyEdgeData(edge));
        }
    }

    public Edge createEdge(GraphNode source, GraphNode target, Frame data) {
        Edge edge = createEdge(source, target);
        setRealizer(edge, (EdgeRealizer) data);
        return edge;
    }

    public HotSpotTarget copyNodeData(GraphNode node) {
        return getRealizer(node).copy();
    }

    public Frame copyEdgeData(Edge edge) {
        return getRealizer(edge).copy();
    }

    GraphNode ownNode() {
        return getNodes().isEmpty() ? null : (GraphNode) getNodes().get(0);
    }

    Edge ownEdge() {
        return getEdges().isEmpty() ? null : (Edge) getEdges().get(0);
    }

    /**
     * The bounds of the nodes and edges.
     */
    Rectangle computeBounds() {
        Rectangle bounds = getBoundingBox();
        for (Iterator it = getEdges().iterator(); it.hasNext(); ) {
            bounds = bounds.union(getRealizer((Edge) it.next()).getBounds());
        }
        return bounds;
    }

    /**
     * Puts an edited value into the graph: it becomes the text of the own node.
     */
    public void applyEdit(Object value) {
        getRealizer(ownNode()).setText(String.valueOf(value));
    }
}
