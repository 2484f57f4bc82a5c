package app.graph.view;

import java.awt.Graphics2D;

/**
 * Paints the edges of a profile.
 */
public interface EdgePainter {
    void paint(EdgeRealizer edge, Graphics2D g);
}
