package app.graph.view;

import app.reflect.Edge;
import app.reflect.EdgeList;
import app.reflect.GraphNode;

final class PendingOutEdgeIterator implements EdgeCursor {
  private final EdgeList cursor;
  private final ForwardIterator owner;

  PendingOutEdgeIterator(ForwardIterator owner, GraphNode node) {
    this.owner = owner;
    cursor = node.getOutEdges();
    // Resets the out-edge list so iteration starts at the first edge.
    cursor.reset();
  }

  // Hands out-edges to the owner until one is pending; true once the edges are used up.
  public boolean hasNextEdge() {
    boolean Y = Frame.Y;
    while ((cursor.hasMore()) && (owner.pending.isEmpty())) {
      if (Y) {
        break;
      }
      Edge edge = cursor.current();
      // Visits an edge whose source key is not yet marked visited, or any selected edge.
      if ((!owner.visited.get(edge.getSource().getIndex())) || (edge.isSelected()))
        owner.visit(edge);
      cursor.next();
      if (Y) {
        break;
      }
    }
    return !cursor.hasMore();
  }
}
