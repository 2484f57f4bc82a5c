package app.io.graphml.input;

import app.reflect.Edge;
import app.reflect.GraphNode;
import app.common.Port;

/**
 * Creates the nodes and edges that reading finds.
 */
public interface NodeCreator {
    GraphNode createNode(ReadContext context);

    Edge createEdge(ReadContext context, GraphNode source, Port sourceInfo, GraphNode target, Port targetInfo);

    Port createEdgeInfo(ReadContext context, GraphNode node);
}
