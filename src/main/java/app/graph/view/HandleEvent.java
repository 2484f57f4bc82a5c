package app.graph.view;

/**
 * The pointer at a world point over an item.
 */
public class HandleEvent {
    private final double x;
    private final double y;
    private final Object item;

    public HandleEvent(double x, double y, Object item) {
        this.x = x;
        this.y = y;
        this.item = item;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public Object getItem() {
        return item;
    }
}
