package app.graph.view;

/**
 * Paints the arrows of a profile's edges.
 */
public interface ArrowPainter {
}
