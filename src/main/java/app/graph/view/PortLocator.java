package app.graph.view;

import app.graph.geom.Bounds;
import app.common.Port;
import java.awt.geom.Point2D;

/**
 * Places an edge label along its edge: the bounds for a size and position, and the position
 * for bounds the label was moved to.
 */
public interface PortLocator {
    boolean isRotated();

    Bounds computeBounds(Point2D size, EdgeRealizer realizer, Port sourcePort, Port targetPort, Position position);

    Position computePosition(Bounds bounds, EdgeRealizer realizer, Position position, byte mode);
}
