/*
 * Answers each TreeOps creation call with a fresh node or edge from the given graph, ignoring
 * parent data, old handle, edge data and old edge. The new edge joins the new ends passed in, not
 * the ends of oldEdge.
 */
package app.defaults;

import app.ops.TreeOps;
import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.GraphNode;

/**
 * Creates plain nodes and edges, copying nothing.
 */
public class DefaultNodeOps implements TreeOps {
    public GraphNode createChildNode(Graph parent, Object parentData) {
        return parent.createNode();
    }

    public Edge createEdge(Graph parent, GraphNode source, GraphNode target, Object edgeData) {
        return parent.createEdge(source, target);
    }

    public GraphNode createNodeFromHandle(Graph graph, GraphNode oldHandle) {
        return graph.createNode();
    }

    public Edge createEdgeFrom(Graph graph, GraphNode newSource, GraphNode newTarget, Edge oldEdge) {
        return graph.createEdge(newSource, newTarget);
    }
}
