package app.graph.view;

/**
 * Where a label stands on its edge: the angle it is turned by, in radians.
 */
public class Position {
    private final double angle;

    public Position(double angle) {
        this.angle = angle;
    }

    public double getAngle() {
        return angle;
    }
}
