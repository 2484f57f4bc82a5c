package app.graph.view;

/**
 * Routes the edges of a profile.
 */
public interface EdgeRouter {
}
