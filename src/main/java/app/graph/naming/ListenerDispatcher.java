/*
 * Keeps an ordered list of GraphListener objects and delivers a GraphEvent through one fire method
 * per GraphListener callback. addListener and removeListener implement ListenerRegistry and edit
 * the list. Each fire method copies the list and calls the matching callback in registration
 * order. An EventException from a listener leaves the fire method at once, and later listeners in
 * that pass are not called. ScopeContext gets a dispatcher from its session for both getListeners
 * and a lookup of ListenerDispatcher.class.
 */
package app.graph.naming;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

// Each fire method notifies a snapshot of the registered listeners.
class ListenerDispatcher implements ListenerRegistry {
    /**
     * LinkedList keeps registration order and allows duplicates. The fire methods iterate only
     * copies of it, so a callback may add or remove listeners without a
     * ConcurrentModificationException; the change applies from the next fire.
     */
    private List listeners = new LinkedList();

    public void fireCreated(GraphEvent ce) throws EventException {
        // The flag is read once per call. The loop repeats only while it is false; when it is
        // true, the pass ends after the first listener.
        boolean enabled = EventException.enabled;
        // A null list means nothing is notified.
        if (this.listeners != null) {
            // The copy fixes the pass at the moment of firing, so a listener removed by an earlier
            // callback in the same pass is still called.
            Iterator iterator = new ArrayList(this.listeners).iterator();
            do {
                // An empty snapshot returns at once, so firing with no listeners has no effect.
                if (!iterator.hasNext()) {
                    return;
                }
                ((GraphListener) iterator.next()).onCreated(ce);
            } while (!enabled);
        }
    }

    /**
     * Same snapshot pass as fireCreated, delivering to onDeleted.
     */
    public void fireDeleted(GraphEvent ce) throws EventException {
        boolean enabled = EventException.enabled;
        if (this.listeners != null) {
            Iterator iterator = new ArrayList(this.listeners).iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                ((GraphListener) iterator.next()).onDeleted(ce);
            } while (!enabled);
        }
    }

    /**
     * Same snapshot pass as fireCreated, delivering to onModified.
     */
    public void fireModified(GraphEvent ce) throws EventException {
        boolean enabled = EventException.enabled;
        if (this.listeners != null) {
            Iterator iterator = new ArrayList(this.listeners).iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                ((GraphListener) iterator.next()).onModified(ce);
            } while (!enabled);
        }
    }

    /**
     * Same snapshot pass as fireCreated, delivering to onRenamed.
     */
    public void fireRenamed(GraphEvent ce) throws EventException {
        boolean enabled = EventException.enabled;
        if (this.listeners != null) {
            Iterator iterator = new ArrayList(this.listeners).iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                ((GraphListener) iterator.next()).onRenamed(ce);
            } while (!enabled);
        }
    }

    /**
     * Same snapshot pass as fireCreated, delivering to onConnected.
     */
    public void fireConnected(GraphEvent ce) throws EventException {
        boolean enabled = EventException.enabled;
        if (this.listeners != null) {
            Iterator iterator = new ArrayList(this.listeners).iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                ((GraphListener) iterator.next()).onConnected(ce);
            } while (!enabled);
        }
    }

    /**
     * Same snapshot pass as fireCreated, delivering to onDisconnected.
     */
    public void fireDisconnected(GraphEvent ce) throws EventException {
        boolean enabled = EventException.enabled;
        if (this.listeners != null) {
            Iterator iterator = new ArrayList(this.listeners).iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                ((GraphListener) iterator.next()).onDisconnected(ce);
            } while (!enabled);
        }
    }

    /**
     * Same snapshot pass as fireCreated, delivering to onMoved.
     */
    public void fireMoved(GraphEvent ce) throws EventException {
        boolean enabled = EventException.enabled;
        if (this.listeners != null) {
            Iterator iterator = new ArrayList(this.listeners).iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                ((GraphListener) iterator.next()).onMoved(ce);
            } while (!enabled);
        }
    }

    /**
     * Same snapshot pass as fireCreated, delivering to onResized.
     */
    public void fireResized(GraphEvent ce) throws EventException {
        boolean enabled = EventException.enabled;
        if (this.listeners != null) {
            Iterator iterator = new ArrayList(this.listeners).iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                ((GraphListener) iterator.next()).onResized(ce);
            } while (!enabled);
        }
    }

    /**
     * Same snapshot pass as fireCreated, delivering to onSelected.
     */
    public void fireSelected(GraphEvent ce) throws EventException {
        boolean enabled = EventException.enabled;
        if (this.listeners != null) {
            Iterator iterator = new ArrayList(this.listeners).iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                ((GraphListener) iterator.next()).onSelected(ce);
            } while (!enabled);
        }
    }

    /**
     * Same snapshot pass as fireCreated, delivering to onDeselected.
     */
    public void fireDeselected(GraphEvent ce) throws EventException {
        boolean enabled = EventException.enabled;
        if (this.listeners != null) {
            Iterator iterator = new ArrayList(this.listeners).iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                ((GraphListener) iterator.next()).onDeselected(ce);
            } while (!enabled);
        }
    }

    /**
     * Same snapshot pass as fireCreated, delivering to onExpanded.
     */
    public void fireExpanded(GraphEvent ce) throws EventException {
        boolean enabled = EventException.enabled;
        if (this.listeners != null) {
            Iterator iterator = new ArrayList(this.listeners).iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                ((GraphListener) iterator.next()).onExpanded(ce);
            } while (!enabled);
        }
    }

    /**
     * Same snapshot pass as fireCreated, delivering to onCollapsed.
     */
    public void fireCollapsed(GraphEvent ce) throws EventException {
        boolean enabled = EventException.enabled;
        if (this.listeners != null) {
            Iterator iterator = new ArrayList(this.listeners).iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                ((GraphListener) iterator.next()).onCollapsed(ce);
            } while (!enabled);
        }
    }

    /**
     * Same snapshot pass as fireCreated, delivering to onFocused.
     */
    public void fireFocused(GraphEvent ce) throws EventException {
        boolean enabled = EventException.enabled;
        if (this.listeners != null) {
            Iterator iterator = new ArrayList(this.listeners).iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                ((GraphListener) iterator.next()).onFocused(ce);
            } while (!enabled);
        }
    }

    /**
     * Same snapshot pass as fireCreated, delivering to onBlurred.
     */
    public void fireBlurred(GraphEvent ce) throws EventException {
        boolean enabled = EventException.enabled;
        if (this.listeners != null) {
            Iterator iterator = new ArrayList(this.listeners).iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                ((GraphListener) iterator.next()).onBlurred(ce);
            } while (!enabled);
        }
    }

    /**
     * Same snapshot pass as fireCreated, delivering to onStarted.
     */
    public void fireStarted(GraphEvent ce) throws EventException {
        boolean enabled = EventException.enabled;
        if (this.listeners != null) {
            Iterator iterator = new ArrayList(this.listeners).iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                ((GraphListener) iterator.next()).onStarted(ce);
            } while (!enabled);
        }
    }

    /**
     * Same snapshot pass as fireCreated, delivering to onFinished.
     */
    public void fireFinished(GraphEvent ce) throws EventException {
        boolean enabled = EventException.enabled;
        if (this.listeners != null) {
            Iterator iterator = new ArrayList(this.listeners).iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                ((GraphListener) iterator.next()).onFinished(ce);
            } while (!enabled);
        }
    }

    /**
     * Appends with no duplicate check, so a listener added twice is called twice per fire.
     */
    public void addListener(GraphListener l) {
        this.listeners.add(l);
    }

    /**
     * List.remove drops only the first element equal to the argument and does nothing if none
     * matches, so each duplicate registration needs its own call.
     */
    public void removeListener(GraphListener l) {
        this.listeners.remove(l);
    }
}
