package app.graph.view;

/**
 * A handle that can be grabbed to change something.
 */
public interface Handle {
}
