/*
 * Each constant holds a fixed shape in arrow-local coordinates, and paint passes it through the
 * caller's transform to place and turn it at an edge end before filling it. NONE holds no shape,
 * so painting it draws nothing.
 */
package app.graph.view;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;

/**
 * An arrow head: a shape pointing along the x axis with its tip at the origin, filled when
 * painted.
 */
public final class Arrow {
    public static final Arrow NONE = new Arrow(null);
    /**
     * Each pair is x, y. STANDARD has its tip at (0, 0), back corners at (-10, -5) and (-10, 5),
     * and a notch at (-8, 0) that indents its back.
     */
    public static final Arrow STANDARD = new Arrow(polygon(new float[] {0, 0, -10, -5, -8, 0, -10, 5}));
    public static final Arrow DELTA = new Arrow(polygon(new float[] {0, 0, -10, -5, -10, 5}));
    public static final Arrow DIAMOND = new Arrow(polygon(new float[] {0, 0, -6, -4, -12, 0, -6, 4}));
    public static final Arrow SIMPLE = new Arrow(polygon(new float[] {0, 0, -10, -4, -10, 4}));
    /**
     * The circle spans x from -8 to 0 and y from -4 to 4, so it touches the origin with its right
     * side.
     */
    public static final Arrow CIRCLE = new Arrow(new Ellipse2D.Double(-8, -4, 8, 8));

    private final Shape shape;

    private Arrow(Shape shape) {
        this.shape = shape;
    }

    /**
     * The array holds x, y pairs and needs an even length. The first pair is moved to, the rest
     * are lined to, and the path is closed back to the start.
     */
    private static Shape polygon(float[] points) {
        GeneralPath path = new GeneralPath();
        path.moveTo(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            path.lineTo(points[i], points[i + 1]);
        }
        path.closePath();
        return path;
    }

    public Shape getShape() {
        return shape;
    }

    public void paint(Graphics2D g, AffineTransform transform) {
        if (shape != null) {
            g.fill(transform.createTransformedShape(shape));
        }
    }
}
