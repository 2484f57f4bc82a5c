package app.graph.naming;

import java.util.EventListener;

/**
 * Every callback may throw EventException. When n fires an event, such a throw stops delivery to
 * the listeners after this one in registration order, so a listener should throw only to abort the
 * whole notification.
 */
public interface GraphListener extends EventListener {
    void onCreated(ChangeEvent2 event) throws EventException;

    void onDeleted(ChangeEvent2 event) throws EventException;

    void onModified(ChangeEvent2 event) throws EventException;

    void onRenamed(ChangeEvent2 event) throws EventException;

    void onConnected(ChangeEvent2 event) throws EventException;

    void onDisconnected(ChangeEvent2 event) throws EventException;

    void onMoved(ChangeEvent2 event) throws EventException;

    void onResized(ChangeEvent2 event) throws EventException;

    void onSelected(ChangeEvent2 event) throws EventException;

    void onDeselected(ChangeEvent2 event) throws EventException;

    void onExpanded(ChangeEvent2 event) throws EventException;

    void onCollapsed(ChangeEvent2 event) throws EventException;

    void onFocused(ChangeEvent2 event) throws EventException;

    void onBlurred(ChangeEvent2 event) throws EventException;

    void onStarted(ChangeEvent2 event) throws EventException;

    void onFinished(ChangeEvent2 event) throws EventException;
}
