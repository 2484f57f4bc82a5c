/*
 * Node listener with sixteen event handlers, every one of them with an empty body, so each event
 * handed to it is dropped without effect.
 */
package app.graphml.serializer;

import app.graph.naming.GraphEvent;
import app.graph.naming.GraphListener;

/**
 * The node listener the registry adds to a writing session; it reacts to no event.
 */
public class RegistryListener implements GraphListener {
    /**
     * The registry argument is not stored, so the listener holds no state and one instance behaves
     * the same in any number of sessions.
     */
    public RegistryListener(GraphMLSerializerRegistry registry) {
    }

    /**
     * This handler and every one after it ignores its event parameter, so even a null event
     * returns at once without failing.
     */
    public void onCreated(GraphEvent event) {
    }

    public void onDeleted(GraphEvent event) {
    }

    public void onModified(GraphEvent event) {
    }

    public void onRenamed(GraphEvent event) {
    }

    public void onConnected(GraphEvent event) {
    }

    public void onDisconnected(GraphEvent event) {
    }

    public void onMoved(GraphEvent event) {
    }

    public void onResized(GraphEvent event) {
    }

    public void onSelected(GraphEvent event) {
    }

    public void onDeselected(GraphEvent event) {
    }

    public void onExpanded(GraphEvent event) {
    }

    public void onCollapsed(GraphEvent event) {
    }

    public void onFocused(GraphEvent event) {
    }

    public void onBlurred(GraphEvent event) {
    }

    public void onStarted(GraphEvent event) {
    }

    public void onFinished(GraphEvent event) {
    }
}
