/*
 * Draws a horizontal guide line through the stored mouse point, spanning the x range between it
 * and the new mouse point plus 60 on each side, with a marker at the stored point; getBounds
 * returns a rectangle enclosing that line.
 */
package app.graph.view;

import app.geom.MousePoint;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

class MouseGuidePainter implements Drawable {
    private final MousePoint newMouseCoordinates;
    private final MouseGuideContext mouseGuideContext;

    MouseGuidePainter(MouseGuideContext mouseCtx, MousePoint newMouseCoordinates) {
        this.mouseGuideContext = mouseCtx;
        this.newMouseCoordinates = newMouseCoordinates;
    }

    @Override
    public void paint(Graphics2D g) {
        double xMin = Math.min(mouseGuideContext.mousePoint().x, newMouseCoordinates.x);
        double xMax = Math.max(mouseGuideContext.mousePoint().x, newMouseCoordinates.x);
        g.draw(new Line2D.Double(xMin - 60, mouseGuideContext.mousePoint().y, xMax + 60, mouseGuideContext.mousePoint().y));
        GuideRenderer.drawMarker(g, mouseGuideContext.mousePoint().x, mouseGuideContext.mousePoint().y);
    }

    @Override
    public Rectangle getBounds() {
        double xMin = Math.min(mouseGuideContext.mousePoint().x, newMouseCoordinates.x);
        double xMax = Math.max(mouseGuideContext.mousePoint().x, newMouseCoordinates.x);
        // Left edge is xMin − 70 and width is xMax − xMin + 130, so the right edge lands at xMax +
        // 60; e.g. x values 100 and 40 at y 50 give the rectangle (−30, 30, 190, 40).
        return new Rectangle((int) (xMin - 60 - 10), (int) (mouseGuideContext.mousePoint().y - 20), (int) (xMax - xMin + 130), 40);
    }
}
