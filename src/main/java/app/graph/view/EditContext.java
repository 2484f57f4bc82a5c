package app.graph.view;

import app.geom.MousePoint;
import app.reflect.Locatable;

/**
 * Where a handle is moved: a view, and the zoom the move is made at.
 */
public class EditContext {
    private final GraphView view;
    private final double zoom;

    public EditContext(GraphView view, double zoom) {
        this.view = view;
        this.zoom = zoom;
    }

    public GraphView getView() {
        return view;
    }

    public double getZoom() {
        return zoom;
    }

    /**
     * The canvas point of an offset from a placed thing.
     */
    public MousePoint toViewPoint(Locatable model, MousePoint offset) {
        return new MousePoint(view.toViewX(model.getX() + offset.getX()), view.toViewY(model.getY() + offset.getY()));
    }
}
