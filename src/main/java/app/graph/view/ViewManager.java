/*
 * Stores one DiagramHost and replaces it on setCurrentView. The new view is stored before any
 * listener runs, so a listener that calls getCurrentView already sees it.
 */
package app.graph.view;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the current view and tells its listeners when it changes.
 */
public class ViewManager {
    /**
     * Listeners are kept in attach order and duplicates are kept too, so a listener attached twice
     * is told twice.
     */
    private final List listeners = new ArrayList();
    private DiagramHost currentView;

    public ViewManager(DiagramHost currentView) {
        this.currentView = currentView;
    }

    public void attach(ViewChangeListener listener) {
        listeners.add(listener);
    }

    public void detach(ViewChangeListener listener) {
        listeners.remove(listener);
    }

    public DiagramHost getCurrentView() {
        return currentView;
    }

    public void setCurrentView(DiagramHost view) {
        currentView = view;
        // Iterating over a copy lets a listener attach or detach during notification without a
        // ConcurrentModificationException; such changes take effect from the next call.
        for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext(); ) {
            ((ViewChangeListener) it.next()).currentViewChanged(view);
        }
    }
}
