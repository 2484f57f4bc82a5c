/*
 * Swing action that doubles the controller's current zoom each time it fires, so 1.5 becomes 3.0.
 */
package app.graph.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DoubleZoomAction extends AbstractAction {
  private final ZoomController zoomController;

  DoubleZoomAction(ZoomController zoomController, String name) {
    super(name);
    this.zoomController = zoomController;
  }

  public void actionPerformed(ActionEvent e) {
    zoomController.setZoom(2 * zoomController.getZoom());
  }
}
