/*
 * Layout runner whose layout graph is a separate peer of the original graph, with every node and
 * edge lookup, in either direction, delegated to a ConnectionMap built from both graphs and the
 * node operations.
 */
package app.graph.view;

import app.graph.filter.NodeOps;
import app.reflect.Edge;
import app.reflect.GraphNode;

abstract class BridgedLayoutRunner extends LayoutRunner {
  final ConnectionMap helper;

  BridgedLayoutRunner(Graph src, NodeOps ops, Graph dst) {
    helper = new ConnectionMap(src, ops, dst);
  }

  public Graph getOriginalGraph() {
    return helper.diagram;
  }

  public Graph getGraph() {
    return helper.peer;
  }

  public GraphNode toLayoutNode(GraphNode n) {
    return helper.linkOf(n);
  }

  public GraphNode fromLayoutNode(GraphNode n) {
    return helper.reverseLinkOf(n);
  }

  public Edge fromLayoutEdge(Edge e) {
    return helper.reverseShapeOf(e);
  }

  public Edge toLayoutEdge(Edge e) {
    return helper.shapeOf(e);
  }

  /**
   * Clears the map after the base step has cleared the layout cache.
   */
  void prepareGraph(Graph graph) {
    super.prepareGraph(graph);
    helper.clear();
  }
}
