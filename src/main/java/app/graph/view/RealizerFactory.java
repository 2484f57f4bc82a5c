package app.graph.view;

/**
 * Supplies a TextElementHost for each Frame passed in.
 */
public interface RealizerFactory {
  TextElementHost createRealizer(Frame realizer);
}
