package app.graph.view;

/**
 * A rectangular frame in world coordinates: upper-left corner and size.
 */
public class Frame2 implements Cloneable {
    /**
     * Read by loops; stay false.
     */
    public static boolean Y;
    public static boolean ENABLED;

    double x;
    double y;
    double width = 30;
    double height = 30;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getCenterX() {
        return x + width / 2;
    }

    public double getCenterY() {
        return y + height / 2;
    }

    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void setCenter(double cx, double cy) {
        setLocation(cx - width / 2, cy - height / 2);
    }

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public Frame2 copy() {
        try {
            return (Frame2) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
