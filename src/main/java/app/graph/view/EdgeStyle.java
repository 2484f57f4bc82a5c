package app.graph.view;

/**
 * A style of a configured realizer.
 */
public interface EdgeStyle {
}
