package app.layout;

import app.geom.MousePoint;

/**
 * Computes where an edge end stands relative to its node's center.
 */
public interface OffsetCalculator {
    MousePoint computeOffset(NodeLayout relevantArea, double mx, double my, double dx, double dy);
}
