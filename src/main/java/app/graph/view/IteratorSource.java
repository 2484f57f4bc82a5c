package app.graph.view;

/**
 * Supplies a view's iterators: detailed ones at high zoom, overview ones below it.
 */
public interface IteratorSource {
    IteratorProvider detailed();

    IteratorProvider overview();
}
