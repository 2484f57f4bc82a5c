package app.graph.view;

import app.graph.filter.ObjectFilter;

/**
 * Decides which elements of a graph pass, and hands that decision out as an ObjectFilter for
 * one graph.
 */
public abstract class FilterHost {
    protected abstract boolean accepts(Object value, Graph graph);

    static boolean accepts(FilterHost owner, Object value, Graph graph) {
        return owner.accepts(value, graph);
    }

    public ObjectFilter filterFor(Graph graph) {
        return new GraphFilter(this, graph);
    }
}
