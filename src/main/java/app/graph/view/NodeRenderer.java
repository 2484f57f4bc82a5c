package app.graph.view;

/**
 * Renders the nodes of a profile.
 */
public interface NodeRenderer {
}
