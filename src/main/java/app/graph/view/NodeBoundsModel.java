package app.graph.view;

/**
 * Computes the bounds of a configured node.
 */
public interface NodeBoundsModel {
}
