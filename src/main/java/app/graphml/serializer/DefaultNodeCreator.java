/*
 * Builds the graph through the read context's graph and ignores port information. Edges join the
 * nodes directly, and each edge end gets a fresh Port that wraps its node.
 */
package app.graphml.serializer;

import app.io.graphml.input.NodeCreator;
import app.io.graphml.input.ReadContext;
import app.reflect.Edge;
import app.reflect.GraphNode;
import app.common.Port;

/**
 * Creates plain nodes and edges in the graph being read.
 */
public class DefaultNodeCreator implements NodeCreator {
  public GraphNode createNode(ReadContext context) {
    return context.getGraph().createNode();
  }

  public Edge createEdge(ReadContext context, GraphNode source, Port sourceInfo, GraphNode target, Port targetInfo) {
    // sourceInfo and targetInfo are not used; the edge is joined by its two nodes alone.
    return context.getGraph().createEdge(source, target);
  }

  public Port createEdgeInfo(ReadContext context, GraphNode node) {
    // A new Port is made on each call, so two edge ends at one node get distinct objects.
    return new Port(node);
  }
}
