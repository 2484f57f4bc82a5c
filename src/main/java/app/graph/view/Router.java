package app.graph.view;

/**
 * Routes a profile's edges through the graph.
 */
public interface Router {
}
