package app.graph.view;

/**
 * Lays out the edges of a profile.
 */
public interface EdgeLayouter {
}
