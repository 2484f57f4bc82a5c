/*
 * Declares sixteen callbacks, one for each kind of graph change or interaction, each taking a
 * GraphEvent and allowed to throw EventException.
 */
package app.graph.naming;

import java.util.EventListener;

/**
 * ListenerDispatcher calls each method from its matching fire method, so an exception thrown here
 * ends delivery to later listeners and reaches the code that fired.
 */
public interface GraphListener extends EventListener {
    void onCreated(GraphEvent event) throws EventException;

    void onDeleted(GraphEvent event) throws EventException;

    void onModified(GraphEvent event) throws EventException;

    void onRenamed(GraphEvent event) throws EventException;

    void onConnected(GraphEvent event) throws EventException;

    void onDisconnected(GraphEvent event) throws EventException;

    void onMoved(GraphEvent event) throws EventException;

    void onResized(GraphEvent event) throws EventException;

    void onSelected(GraphEvent event) throws EventException;

    void onDeselected(GraphEvent event) throws EventException;

    void onExpanded(GraphEvent event) throws EventException;

    void onCollapsed(GraphEvent event) throws EventException;

    void onFocused(GraphEvent event) throws EventException;

    void onBlurred(GraphEvent event) throws EventException;

    void onStarted(GraphEvent event) throws EventException;

    void onFinished(GraphEvent event) throws EventException;
}
