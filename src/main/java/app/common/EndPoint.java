package app.common;

/**
 * Where an edge to be created ends: a point in world coordinates.
 */
public interface EndPoint {
    double getX();

    double getY();
}
