package app.graph.view;

/**
 * Places the labels of a configured node.
 */
public interface NodeLabelModel {
}
