package app.graph.geom;

import app.geom.MousePoint;
import java.awt.geom.Point2D;

/**
 * An oriented rectangle: its anchor is the lower left corner, and its up vector points from
 * there along the left side. The default up vector (0, -1) points up the screen; the angle is
 * the clockwise turn of the up vector from there, in radians.
 */
public class Bounds {
    private double anchorX;
    private double anchorY;
    private double width;
    private double height;
    private double upX;
    private double upY;

    public Bounds(double anchorX, double anchorY, double width, double height) {
        this(anchorX, anchorY, width, height, 0, -1);
    }

    public Bounds(double anchorX, double anchorY, double width, double height, double upX, double upY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.width = width;
        this.height = height;
        this.upX = upX;
        this.upY = upY;
    }

    public Bounds(Bounds b) {
        this(b.anchorX, b.anchorY, b.width, b.height, b.upX, b.upY);
    }

    public double getX() {
        return anchorX;
    }

    public double getY() {
        return anchorY;
    }

    public MousePoint getAnchor() {
        return new MousePoint(anchorX, anchorY);
    }

    public void setLocation(double x, double y) {
        anchorX = x;
        anchorY = y;
    }

    /**
     * Width and height.
     */
    public Point2D getSize() {
        return new Point2D.Double(width, height);
    }

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getAngle() {
        return Math.atan2(upX, -upY);
    }

    public void setAngle(double angle) {
        upX = Math.sin(angle);
        upY = -Math.cos(angle);
    }

    public void rotate(double angle) {
        setAngle(getAngle() + angle);
    }

    public double getAnchorX() {
        return anchorX;
    }

    public double getAnchorY() {
        return anchorY;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getUpX() {
        return upX;
    }

    public double getUpY() {
        return upY;
    }

    /**
     * Whether the point lies inside, or on the border when closed is set.
     */
    public boolean contains(double x, double y, boolean closed) {
        double dx = x - anchorX;
        double dy = y - anchorY;
        double along = dx * upX + dy * upY;
        double across = -dx * upY + dy * upX;
        return closed ? along >= 0 && along <= height && across >= 0 && across <= width
                : along > 0 && along < height && across > 0 && across < width;
    }
}
