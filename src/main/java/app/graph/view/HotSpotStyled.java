package app.graph.view;

import java.awt.Graphics2D;

/**
 * Paints and finds the hot spots of a node.
 */
public interface HotSpotStyled {
    void paintHotSpots(HotSpotTarget target, Graphics2D gfx);
}
