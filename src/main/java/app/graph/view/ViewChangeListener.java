package app.graph.view;

/**
 * Hears when a ViewManager's current view changes.
 */
public interface ViewChangeListener {
    void currentViewChanged(DiagramHost newView);
}
