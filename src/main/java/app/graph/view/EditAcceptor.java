package app.graph.view;

import app.reflect.Edge;
import app.reflect.GraphNode;

/**
 * Lets an owner veto each node or edge insertion, removal or retention.
 */
public abstract interface EditAcceptor {
  public abstract boolean acceptInsertion(GraphNode node);

  public abstract boolean acceptInsertion(Edge edge);

  public abstract boolean acceptRemoval(GraphNode node);

  public abstract boolean acceptRemoval(Edge edge);

  public abstract boolean acceptRetention(GraphNode node);

  public abstract boolean acceptRetention(Edge edge);
}
