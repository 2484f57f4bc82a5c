package app.geom;

import java.awt.geom.Point2D;

/**
 * A point in world coordinates.
 */
public class MousePoint extends Point2D.Double {
    public MousePoint(double x, double y) {
        super(x, y);
    }
}
