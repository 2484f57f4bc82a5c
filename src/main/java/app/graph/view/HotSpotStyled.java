package app.graph.view;

/**
 * Paints and finds the hot spots of a node.
 */
public interface HotSpotStyled {
}
