package app.graph.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints its own edge and then its own node.
 */
class PaintableNode extends ViewGraph implements Drawable {
    public void paint(Graphics2D g) {
        // The edge is painted first so the node is drawn over it.
        copyEdgeData(ownEdge()).paint(g);
        copyNodeData(ownNode()).paint(g);
    }

    public Rectangle getBounds() {
        return computeBounds();
    }
}
