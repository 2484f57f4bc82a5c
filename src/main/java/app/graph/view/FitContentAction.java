/*
 * Toggle action that fits the whole content into the view and, on the next use, returns to the
 * zoom and center saved before fitting. It listens to the view's property changes, so a zoom, view
 * point or bounds change made elsewhere clears the fitted state, and the next use fits again
 * instead of restoring.
 */
package app.graph.view;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class FitContentAction extends AbstractAction implements PropertyChangeListener {
  private boolean fitted;
  private double savedZoom;
  private Point2D savedCenter;
  /**
   * Set only while actionPerformed runs, so the view's own change events from fitting or restoring
   * do not clear fitted.
   */
  private boolean performing;
  private boolean animated;
  private final ZoomContext zoomContext;

  public FitContentAction(ZoomContext zoomContext, Icon icon) {
    this.zoomContext = zoomContext;
    if (icon != null) {
      putValue("SmallIcon", icon);
    }
    putValue("ShortDescription", "Toggle Fit Content");
    zoomContext.view.addPropertyChangeListener(this);
  }

  public void actionPerformed(ActionEvent e) {
    performing = true;

    // When this client property is set, it decides animation, with "true" in any case enabling it;
    // when it is absent, the previous choice stays.
    Object animateProperty = zoomContext.getClientProperty("NavigationComponent.AnimateFitContent");
    if (animateProperty != null) {
      animated = "True".equalsIgnoreCase(String.valueOf(animateProperty));
    }

    if (fitted) {
      zoomContext.view.setZoomAndCenter(savedZoom, new Point2D.Double(savedCenter.getX(), savedCenter.getY()), animated);

      fitted = false;
      zoomContext.view.updateView();
    } else {
      fitted = true;
      savedZoom = zoomContext.view.getZoom();
      savedCenter = zoomContext.view.getCenter();
      zoomContext.view.fitContent(animated);
      zoomContext.view.updateView();
    }
    performing = false;
  }

  public void propertyChange(PropertyChangeEvent evt) {
    // any outside change of the viewport ends the fitted state
    if ((("Zoom".equals(evt.getPropertyName())) || ("ViewPoint".equals(evt.getPropertyName())) || ("Bounds".equals(evt.getPropertyName()))) && (!performing))
      fitted = false;
  }
}
