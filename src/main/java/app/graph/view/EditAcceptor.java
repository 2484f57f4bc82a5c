/*
 * Lets callers approve or refuse inserting, removing or retaining a node or an edge, with one
 * method per action and element kind.
 */
package app.graph.view;

import app.reflect.Edge;
import app.reflect.GraphNode;

public interface EditAcceptor {
  boolean acceptInsertion(GraphNode node);

  boolean acceptInsertion(Edge edge);

  boolean acceptRemoval(GraphNode node);

  boolean acceptRemoval(Edge edge);

  boolean acceptRetention(GraphNode node);

  boolean acceptRetention(Edge edge);
}
