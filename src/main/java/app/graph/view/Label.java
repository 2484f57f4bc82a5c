package app.graph.view;

/**
 * Something a hit test can find a point in.
 */
public interface Label {
    boolean isVisible();

    boolean containsPoint(double x, double y);
}
