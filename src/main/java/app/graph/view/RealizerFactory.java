package app.graph.view;

/**
 * Supplies a TextElementHost for each Frame2 passed in.
 */
public abstract interface RealizerFactory {
  public abstract TextElementHost createRealizer(Frame2 realizer);
}
