package app.geom;

/**
 * The offsets along x and y that move a point onto a grid.
 */
public class Offsets {
    private final double x;
    private final double y;

    public Offsets(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
