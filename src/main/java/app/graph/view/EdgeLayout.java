package app.graph.view;

/**
 * The layout of an edge's path.
 */
public interface EdgeLayout {
}
