package app.graph.view;

/**
 * The context a view is shown in.
 */
public interface ViewContext {
}
