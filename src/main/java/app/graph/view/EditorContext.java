package app.graph.view;

/**
 * Where editing actions work: a graph.
 */
public interface EditorContext {
    Graph getGraph();
}
