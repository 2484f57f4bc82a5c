/*
 * Draws a vertical guide through the owner's mouse x, spanning both mouse y values plus 60 at each
 * end, with a marker at the owner's point. getBounds returns the matching box.
 */
package app.graph.view;

import app.geom.MousePoint;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

class VerticalMouseGuidePainter implements Drawable {
    private final MousePoint newMouseCoordinates;
    private final MouseGuideContext owner;

    VerticalMouseGuidePainter(MouseGuideContext context, MousePoint newMouseCoords) {
        owner = context;
        newMouseCoordinates = newMouseCoords;
    }

    public void paint(Graphics2D g) {
        double top = Math.min(owner.mousePoint().y, newMouseCoordinates.y);
        double bottom = Math.max(owner.mousePoint().y, newMouseCoordinates.y);

        g.draw(new Line2D.Double(owner.mousePoint().x, top - 60, owner.mousePoint().x, bottom + 60));
        GuideRenderer.drawMarker(g, owner.mousePoint().x, owner.mousePoint().y);
    }

    public Rectangle getBounds() {
        double top = Math.min(owner.mousePoint().y, newMouseCoordinates.y);
        double bottom = Math.max(owner.mousePoint().y, newMouseCoordinates.y);

        double w = 10;
        // The bounds pad the line by 10 on each side. With the mouse at (100,50) and a new y of
        // 80, they give x 90, y -20, width 20 and height 30+120+20=170.
        return new Rectangle((int) (owner.mousePoint().x - w), (int) (top - 60 - w),
                (int) (2 * w), (int) ((bottom - top) + 2 * 60 + 2 * w));
    }
}
