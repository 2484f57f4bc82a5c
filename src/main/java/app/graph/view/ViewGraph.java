package app.graph.view;

/**
 * The view graph that programs create; Graph holds what it does.
 */
public class ViewGraph extends Graph {
}
