package app.reflect;

/**
 * Something placed at a point in world coordinates.
 */
public interface Locatable {
    double getX();

    double getY();
}
