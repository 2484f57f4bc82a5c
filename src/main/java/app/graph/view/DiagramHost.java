package app.graph.view;

/**
 * A view that shows a graph and can be brought up to date with it.
 */
public interface DiagramHost {
    void updateView();
}
