/*
 * Mouse listener that keeps only the most recent mouse or motion event of any kind, overwriting it
 * on each call.
 */
package app.graph.view;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

public final class MouseEventRecorder implements MouseInputListener {
  /**
   * Null until the first event arrives; read directly within the package.
   */
  MouseEvent lastEvent;

  /**
   * Package-private: EditMode creates the recorder it installs while its popup shows.
   */
  MouseEventRecorder() {
  }

  public void mouseClicked(MouseEvent evt) {
    lastEvent = evt;
  }

  public void mouseEntered(MouseEvent evt) {
    lastEvent = evt;
  }

  public void mouseExited(MouseEvent evt) {
    lastEvent = evt;
  }

  public void mousePressed(MouseEvent evt) {
    lastEvent = evt;
  }

  public void mouseReleased(MouseEvent evt) {
    lastEvent = evt;
  }

  public void mouseDragged(MouseEvent evt) {
    lastEvent = evt;
  }

  public void mouseMoved(MouseEvent evt) {
    lastEvent = evt;
  }
}
