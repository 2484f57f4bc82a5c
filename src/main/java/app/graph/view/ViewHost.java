package app.graph.view;

/**
 * An overview of a main view's graph, shown on an OverviewPanel. Turning the wheel over it
 * zooms the main view when the overview allows it ("Overview.AllowZooming").
 */
public class ViewHost extends GraphView {
    final GraphView graphView;

    public ViewHost(GraphView main) {
        super(main.getGraph(), new OverviewPanel());
        graphView = main;
        new ZoomWheelListener(this);
    }

    /**
     * The main view changed: the overview shows it anew.
     */
    public void viewChanged(GraphView view) {
        updateView();
    }
}
