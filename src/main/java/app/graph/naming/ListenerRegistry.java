package app.graph.naming;

/**
 * Registration contract for GraphListeners; n implements it and fires to them.
 */
public interface ListenerRegistry {
    void addListener(GraphListener l);

    void removeListener(GraphListener l);
}
