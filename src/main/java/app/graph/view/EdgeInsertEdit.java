/*
 * Undo record for an inserted edge: undo removes the edge from the graph and redo reinserts that
 * same edge object.
 */
package app.graph.view;

import app.reflect.BaseGraph;
import app.reflect.Edge;

class EdgeInsertEdit extends AbstractEdit {
  Edge edge;
  BaseGraph graph;

  EdgeInsertEdit(BaseGraph graph, Edge edge) {
    this.edge = edge;
    this.graph = graph;
  }

  public void undo() {
    graph.removeEdge(edge);
  }

  public void redo() {
    graph.reInsertEdge(edge);
  }
}
