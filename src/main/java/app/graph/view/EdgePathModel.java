package app.graph.view;

/**
 * The path model of a configured realizer.
 */
public interface EdgePathModel {
}
