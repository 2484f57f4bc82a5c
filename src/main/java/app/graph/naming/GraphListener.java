package app.graph.naming;

import java.util.EventListener;

/**
 * Every callback may throw EventException. When n fires an event, such a throw stops delivery to
 * the listeners after this one in registration order, so a listener should throw only to abort the
 * whole notification.
 */
public interface GraphListener extends EventListener {
    void onCreated(ChangeEvent2 changeEvent2) throws EventException;

    void onDeleted(ChangeEvent2 changeEvent2) throws EventException;

    void onModified(ChangeEvent2 changeEvent2) throws EventException;

    void onRenamed(ChangeEvent2 changeEvent2) throws EventException;

    void onConnected(ChangeEvent2 changeEvent2) throws EventException;

    void onDisconnected(ChangeEvent2 changeEvent2) throws EventException;

    void onMoved(ChangeEvent2 changeEvent2) throws EventException;

    void onResized(ChangeEvent2 changeEvent2) throws EventException;

    void onSelected(ChangeEvent2 changeEvent2) throws EventException;

    void onDeselected(ChangeEvent2 changeEvent2) throws EventException;

    void onExpanded(ChangeEvent2 changeEvent2) throws EventException;

    void onCollapsed(ChangeEvent2 changeEvent2) throws EventException;

    void onFocused(ChangeEvent2 changeEvent2) throws EventException;

    void onBlurred(ChangeEvent2 changeEvent2) throws EventException;

    void onStarted(ChangeEvent2 changeEvent2) throws EventException;

    void onFinished(ChangeEvent2 changeEvent2) throws EventException;
}
