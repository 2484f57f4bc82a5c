package app.graph.view;

/**
 * Builds a HistoryModel from a view, two double values and a hit result.
 */
public abstract interface HandleFactory {
  public abstract HistoryModel createHandle(GraphView view, double x, double y, HitResult hit);
}
