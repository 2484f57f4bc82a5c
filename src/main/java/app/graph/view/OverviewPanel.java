package app.graph.view;

/**
 * The canvas of an overview; it tells the world point under a canvas position.
 */
public class OverviewPanel extends CanvasComponent {
}
