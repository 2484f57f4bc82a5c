package app.graph.filter;

import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.GraphNode;

/**
 * Creates in a graph the counterparts of nodes and edges of another graph.
 */
public interface NodeOps {
    GraphNode createNodeFromHandle(Graph graph, GraphNode oldHandle);

    Edge createEdgeFrom(Graph graph, GraphNode newSource, GraphNode newTarget, Edge oldEdge);
}
