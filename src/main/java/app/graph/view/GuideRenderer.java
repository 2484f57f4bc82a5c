package app.graph.view;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/**
 * Draws the marks of guides.
 */
final class GuideRenderer {
    private GuideRenderer() {
    }

    /**
     * A circle of radius 5 around the point.
     */
    static void drawMarker(Graphics2D g, double x, double y) {
        g.draw(new Ellipse2D.Double(x - 5, y - 5, 10, 10));
    }
}
