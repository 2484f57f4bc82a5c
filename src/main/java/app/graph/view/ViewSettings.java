/*
 * Plain holder of a view, its affine transform, and active and visible flags; it only stores what
 * is set, and each field starts as null or false.
 */
package app.graph.view;

import java.awt.geom.AffineTransform;

public class ViewSettings {
  private GraphView view;
  private AffineTransform transform;
  private boolean active;
  private boolean visible;

  public AffineTransform getTransform() {
    return transform;
  }

  public void setTransform(AffineTransform transform) {
    this.transform = transform;
  }

  public GraphView getView() {
    return view;
  }

  public void setView(GraphView view) {
    this.view = view;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public boolean isActive() {
    return active;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }
}
