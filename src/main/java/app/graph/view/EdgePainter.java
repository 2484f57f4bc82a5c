package app.graph.view;

/**
 * Paints the edges of a profile.
 */
public interface EdgePainter {
}
