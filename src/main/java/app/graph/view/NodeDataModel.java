package app.graph.view;

/**
 * The data model of a configured node.
 */
public interface NodeDataModel {
}
