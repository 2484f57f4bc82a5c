package app.io.graphml;

/**
 * Handles the properties of graph elements.
 */
public interface PropertyHandler {
}
