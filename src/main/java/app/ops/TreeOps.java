package app.ops;

import app.graph.filter.NodeOps;
import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.GraphNode;

/**
 * Creates the nodes and edges of a tree's graphs, copying what the elements they come from
 * carry.
 */
public interface TreeOps extends NodeOps {
    GraphNode createChildNode(Graph parent, Object parentData);

    Edge createEdge(Graph parent, GraphNode source, GraphNode target, Object edgeData);
}
