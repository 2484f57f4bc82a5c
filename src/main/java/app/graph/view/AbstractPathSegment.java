package app.graph.view;

import java.awt.geom.GeneralPath;

/**
 * One segment of a path: its type (0 a move, 1 a line) and end point.
 */
abstract class AbstractPathSegment {
    public abstract int getType();

    public abstract void appendTo(GeneralPath path);

    public abstract int getCoordinates(double[] coords);

    public abstract int getFloatCoordinates(float[] coords);
}
