/*
 * Creates the history model handle for a hit result at view coordinates x and y.
 */
package app.graph.view;

public interface HandleFactory {
  HistoryModel createHandle(GraphView view, double x, double y, HitResult hit);
}
