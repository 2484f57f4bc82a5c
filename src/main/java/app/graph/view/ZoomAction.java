/*
 * Scales the view's zoom by a fixed factor each time the action fires, clamps the result to the
 * context's range and refreshes the view; the timer fires this same action every 60 ms after a 300
 * ms initial delay while it runs.
 */
package app.graph.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.Timer;

/**
 * Zoom action: scales the view's zoom by a fixed factor, clamped to the
 * context's zoom range.
 *
 * <p>The timer invokes this action repeatedly while it is running.
 */
class ZoomAction extends AbstractAction {
    private final double zoomFactor;
    private final ZoomContext zoomContext;
    final Timer zoomTimer;

    public ZoomAction(ZoomContext zctx, double zoomFactor, Icon smallIcon) {
        this.zoomContext = zctx;
        this.zoomFactor = zoomFactor;
        if (smallIcon != null) this.putValue(AbstractAction.SMALL_ICON, smallIcon);
        if (zoomFactor <= 0) {
            throw new IllegalArgumentException("Zoom factor must be greater than 0. Factors between 0 and 1 will cause a zoom out, a factor greater than 1 will lead to a zoom in..");
        }
        if (zoomFactor > 1) {
            this.putValue(AbstractAction.SHORT_DESCRIPTION, "Zoom In");
        } else {
            this.putValue(AbstractAction.SHORT_DESCRIPTION, "Zoom Out");
        }

        zoomTimer = new Timer(60, this);
        zoomTimer.setInitialDelay(300);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The upper bound is applied before the lower one, so if minZoom exceeded maxZoom the
        // minimum would win; e.g. zoom 1.8 with factor 1.25 gives 2.25, which a maximum of 2.0
        // cuts to 2.0.
        double current = zoomContext.view.getZoom();
        double newZoom = current * zoomFactor;
        double max = zoomContext.maxZoom();
        if (newZoom > max) newZoom = max;
        double min = zoomContext.minZoom();
        if (newZoom < min) newZoom = min;

        zoomContext.view.setZoom(newZoom);
        zoomContext.view.updateView();
    }

}
