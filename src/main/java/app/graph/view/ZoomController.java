package app.graph.view;

/**
 * Something with a zoom to read and set.
 */
public interface ZoomController {
    double getZoom();

    void setZoom(double zoom);
}
