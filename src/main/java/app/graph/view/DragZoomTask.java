package app.graph.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Zooms a view about a fixed world point while a timer ticks: each tick scales the zoom by a
 * rate that moveBy sets from the drag's vertical displacement (up zooms in), and the fixed
 * point stays where it is on the canvas.
 */
public class DragZoomTask implements ActionListener {
    private GraphView view;
    private double x;
    private double y;
    private double rate = 1;

    public DragZoomTask(GraphView view, double x, double y) {
        start(view, x, y);
    }

    public void start(GraphView view, double x, double y) {
        this.view = view;
        this.x = x;
        this.y = y;
    }

    /**
     * Starts from the view's zoom as it is now.
     */
    public void captureState() {
        rate = 1;
    }

    public void moveBy(double dx, double dy) {
        rate = Math.pow(2, -dy / 500);
    }

    public void actionPerformed(ActionEvent e) {
        if (rate == 1 || view == null) {
            return;
        }
        double zoom = view.getZoom();
        double screenX = (x - view.getViewPoint().getX()) * zoom;
        double screenY = (y - view.getViewPoint().getY()) * zoom;
        double newZoom = zoom * rate;
        view.setZoom(newZoom);
        view.setViewPoint(x - screenX / newZoom, y - screenY / newZoom);
    }

    public void finish() {
        rate = 1;
    }
}
