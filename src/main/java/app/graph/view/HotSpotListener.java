package app.graph.view;

import java.awt.Graphics2D;

/**
 * Paints the elements a painter hands it, each with its position in the painting order.
 */
public interface HotSpotListener {
    void paint(Graphics2D gfx, int id, EdgeRealizer realizer);

    void paint(Graphics2D gfx, int id, HotSpotTarget target);
}
