package app.graph.naming;

/**
 * Registration contract for GraphListeners; ListenerDispatcher implements it and fires to them.
 */
public interface ListenerRegistry {
    void addListener(GraphListener l);

    void removeListener(GraphListener l);
}
