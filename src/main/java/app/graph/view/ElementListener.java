package app.graph.view;

/**
 * Hears when an animation adds a drawable to a graph and removes it again.
 */
public interface ElementListener {
    void elementAdded(Drawable element);

    void elementRemoved(Drawable element);
}
