/*
 * Adds nothing to Rectangle2D.Double but a constructor taking origin and size.
 */
package app.graph.geom;

import java.awt.geom.Rectangle2D;

/**
 * An axis-parallel rectangle around something.
 */
public class BoundsRect extends Rectangle2D.Double {
    public BoundsRect(double x, double y, double width, double height) {
        super(x, y, width, height);
    }
}
