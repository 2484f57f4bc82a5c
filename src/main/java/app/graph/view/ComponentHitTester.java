package app.graph.view;

import java.awt.Point;
import java.awt.geom.Rectangle2D;
import javax.swing.JComponent;

/**
 * Tells whether a world point lies on a component shown in a ViewPort, and where on it.
 */
interface ComponentHitTester {
    void fillBounds(Rectangle2D.Double bounds);

    boolean hitTest(JComponent component, double x, double y, Point focus);
}
