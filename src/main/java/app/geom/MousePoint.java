package app.geom;

import app.common.EndPoint;
import java.awt.geom.Point2D;

/**
 * A point in world coordinates; it can be where an edge to be created ends.
 */
public class MousePoint extends Point2D.Double implements EndPoint {
    public MousePoint(double x, double y) {
        super(x, y);
    }
}
