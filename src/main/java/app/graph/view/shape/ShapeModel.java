package app.graph.view.shape;

/**
 * The shape of a configured node.
 */
public interface ShapeModel {
}
