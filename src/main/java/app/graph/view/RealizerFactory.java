package app.graph.view;

/**
 * Supplies a TextElementHost for each Frame passed in.
 */
public abstract interface RealizerFactory {
  public abstract TextElementHost createRealizer(Frame realizer);
}
