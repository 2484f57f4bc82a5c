package app.graph.view;

/**
 * Paints the selection of a configured node.
 */
public interface SelectionModel {
}
