package app.graph.view;

/**
 * The canvas of an overview; it tells the world point under a canvas position.
 */
public class OverviewPanel extends CanvasComponent {
    public double toViewX(int x) {
        return toWorldX(x);
    }

    public double toViewY(int y) {
        return toWorldY(y);
    }
}
