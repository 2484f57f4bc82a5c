package app.graph.view;

import java.awt.Graphics2D;

/**
 * Paints a graph's nodes and their labels in the order its handle iterates them.
 */
public interface ElementPainter {
    IteratorProvider getHandle();

    void drawLabel(Graphics2D graphics, HotSpotTarget realizer);

    void drawNode(Graphics2D graphics, Frame item);
}
