/*
 * Object filter that passes each value to FilterHost.accepts, together with the host and graph
 * fixed at construction.
 */
package app.graph.view;

import app.graph.filter.ObjectFilter;

class GraphFilter implements ObjectFilter {
  private final Graph graph;
  private final FilterHost owner;

  GraphFilter(FilterHost owner, Graph graph) {
    this.owner = owner;
    this.graph = graph;
  }

  public boolean accept(Object value) {
    return FilterHost.accepts(owner, value, graph);
  }
}
