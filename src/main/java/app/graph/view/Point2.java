/*
 * Holds two coordinates in final fields, so a point never changes after it is built; the copy
 * constructor takes another point's values.
 */
package app.graph.view;

/**
 * An immutable point.
 */
public class Point2 {
    private final double x;
    private final double y;

    public Point2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Point2(Point2 p) {
        this(p.x, p.y);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
