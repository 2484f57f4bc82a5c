package app.graph.view;

/**
 * A point a coordinate handle is anchored to.
 */
public interface AnchorPoint {
}
