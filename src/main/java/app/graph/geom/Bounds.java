package app.graph.geom;

/**
 * An oriented rectangle: its anchor is the lower left corner, and its up vector points from
 * there along the left side. The default up vector (0, -1) points up the screen.
 */
public class Bounds {
    private final double anchorX;
    private final double anchorY;
    private final double width;
    private final double height;
    private final double upX;
    private final double upY;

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
