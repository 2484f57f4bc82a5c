package app.graph.view;

import app.geom.MousePoint;
import app.graph.geom.Bounds;

/**
 * What moving an edge label starts from: where the pointer was pressed, where the label stood
 * and its bounds, how it is placed and turned, and where the move happens.
 */
public class HandleParams {
    private final double offsetX;
    private final double offsetY;
    private final MousePoint location;
    private final Bounds bounds;
    private final PortLocator portLocator;
    private final Position position;
    private final Position angle;
    private final EditContext context;

    public HandleParams(double offsetX, double offsetY, MousePoint location, Bounds bounds, PortLocator portLocator,
            Position position, Position angle, EditContext context) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.location = location;
        this.bounds = bounds;
        this.portLocator = portLocator;
        this.position = position;
        this.angle = angle;
        this.context = context;
    }

    /**
     * Starts moving the event's label.
     */
    HandleState startMove(HandleEvent event) {
        return new HandleState(this, event);
    }

    static double getOffsetX(HandleParams p) {
        return p.offsetX;
    }

    static double getOffsetY(HandleParams p) {
        return p.offsetY;
    }

    static MousePoint getLocation(HandleParams p) {
        return p.location;
    }

    static Bounds getBounds(HandleParams p) {
        return p.bounds;
    }

    static PortLocator getPortLocator(HandleParams p) {
        return p.portLocator;
    }

    static Position getPosition(HandleParams p) {
        return p.position;
    }

    static Position getAngle(HandleParams p) {
        return p.angle;
    }

    static EditContext getContext(HandleParams p) {
        return p.context;
    }
}
