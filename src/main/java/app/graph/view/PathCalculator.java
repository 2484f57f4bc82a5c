package app.graph.view;

/**
 * Calculates the paths of a profile's edges.
 */
public interface PathCalculator {
}
