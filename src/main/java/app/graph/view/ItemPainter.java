package app.graph.view;

import app.reflect.Edge;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints its own edge, if it has one.
 */
final class ItemPainter extends ViewGraph implements Drawable {
    public void paint(Graphics2D g) {
        Edge ownEdge = ownEdge();
        // With no own edge nothing is painted; the node itself is never painted.
        if (ownEdge != null) copyEdgeData(ownEdge).paint(g);
    }

    public Rectangle getBounds() {
        return computeBounds();
    }
}
