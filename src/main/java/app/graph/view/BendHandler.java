package app.graph.view;

/**
 * Handles the bends of a profile's edges.
 */
public interface BendHandler {
}
