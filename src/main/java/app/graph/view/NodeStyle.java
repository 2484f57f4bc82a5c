package app.graph.view;

/**
 * Paints a configured node.
 */
public interface NodeStyle {
}
