package app.graph.view;

import java.awt.Graphics2D;

/**
 * Paints a configured node: fully, or as a delegate that paints only the node.
 */
public interface NodeStyle {
    void paintShadowed(HotSpotTarget realizer, Graphics2D graphics);

    void paintDelegate(HotSpotTarget realizer, Graphics2D graphics);
}
