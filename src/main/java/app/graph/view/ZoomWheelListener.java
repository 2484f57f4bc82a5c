/*
 * Wheel zooming from an overview panel: it registers on the host's canvas component and, when the
 * event comes from an OverviewPanel whose parent view allows it, changes the main view's zoom by a
 * factor of 1.25 per wheel event while keeping the world point under the pointer in place.
 */
package app.graph.view;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Point2D;

class ZoomWheelListener implements MouseWheelListener {
  ViewHost view;

  public ZoomWheelListener(ViewHost h) {
    view = h;
    view.getCanvasComponent().addMouseWheelListener(this);
  }

  public void mouseWheelMoved(MouseWheelEvent evt) {
    boolean Y = Frame.Y;
    GraphView mainView = view.graphView;
    Object src = evt.getSource();
    if ((src instanceof OverviewPanel)) {
      OverviewPanel po = (OverviewPanel) src;
      GraphView parentView = (GraphView) po.getParent();
      if (Boolean.TRUE.equals(parentView.getClientProperty("Overview.AllowZooming"))) {
        double x = po.toWorldX(evt.getX());
        double y = po.toWorldY(evt.getY());
        double z = mainView.getZoom();
        int rot = 0;
        // Block scrolls use the rotation count and unit scrolls use the units to scroll; a zero
        // result does nothing.
        if (evt.getScrollType() == MouseWheelEvent.WHEEL_BLOCK_SCROLL) {
          rot = evt.getWheelRotation();
        }
        if (evt.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
          rot = evt.getUnitsToScroll();
        }
        if (rot != 0) {
          Point2D c = mainView.getCenter();
          // Only the sign counts: positive zooms out, so 2.0 becomes 1.6, and negative zooms in,
          // to 2.5.
          if (rot > 0) {
            mainView.setZoom(z / 1.25D);
            if (Y) {
              mainView.setZoom(z * 1.25D);
            }
          } else {
            mainView.setZoom(z * 1.25D);
          }
          // keep the point under the mouse fixed while zooming
          double x2 = po.toWorldX(evt.getX());
          double y2 = po.toWorldY(evt.getY());
          // Shift the old center by how far the pointer's world point moved, so x at 100 before
          // and 90 after adds 10.
          mainView.setCenter(c.getX() + x - x2, c.getY() + y - y2);
          view.viewChanged(mainView);
          mainView.updateView();
        }
      }
    }
  }
}
