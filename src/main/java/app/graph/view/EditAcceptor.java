package app.graph.view;

import app.reflect.Edge;
import app.reflect.GraphNode;

/**
 * Lets an owner veto each node or edge insertion, removal or retention.
 */
public abstract interface EditAcceptor {
  public abstract boolean acceptInsertion(GraphNode paramNode);

  public abstract boolean acceptInsertion(Edge paramEdge);

  public abstract boolean acceptRemoval(GraphNode paramNode);

  public abstract boolean acceptRemoval(Edge paramEdge);

  public abstract boolean acceptRetention(GraphNode paramNode);

  public abstract boolean acceptRetention(Edge paramEdge);
}
