package app.graphml.serializer;

import app.graph.naming.ChangeEvent2;
import app.graph.naming.GraphListener;

/**
 * The input listener the registry adds to a reading context; it reacts to no event.
 */
public class TextElementHost implements GraphListener {
    public TextElementHost(GraphMLSerializerRegistry registry) {
    }

    public void onCreated(ChangeEvent2 event) {
    }

    public void onDeleted(ChangeEvent2 event) {
    }

    public void onModified(ChangeEvent2 event) {
    }

    public void onRenamed(ChangeEvent2 event) {
    }

    public void onConnected(ChangeEvent2 event) {
    }

    public void onDisconnected(ChangeEvent2 event) {
    }

    public void onMoved(ChangeEvent2 event) {
    }

    public void onResized(ChangeEvent2 event) {
    }

    public void onSelected(ChangeEvent2 event) {
    }

    public void onDeselected(ChangeEvent2 event) {
    }

    public void onExpanded(ChangeEvent2 event) {
    }

    public void onCollapsed(ChangeEvent2 event) {
    }

    public void onFocused(ChangeEvent2 event) {
    }

    public void onBlurred(ChangeEvent2 event) {
    }

    public void onStarted(ChangeEvent2 event) {
    }

    public void onFinished(ChangeEvent2 event) {
    }
}
