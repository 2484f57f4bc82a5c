/*
 * Keeps one active Mode installed on the current GraphView of a view manager. setMode clears the
 * history, pushMode saves the current mode on a stack, and popMode returns to it. Each switch
 * removes the old mode from the view, fires a "Mode" property change, then installs the new one.
 * As a listener of the manager it moves the active mode whenever the current view changes.
 */
package app.graph.view;

import app.reflect.ElementCursor;
import app.reflect.ElementSet;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Stack;

public class ModeController implements ViewChangeListener {
  /**
   * Holds modes replaced by pushMode; popMode on an empty stack throws EmptyStackException.
   */
  private Stack modeStack = new Stack();
  private Mode currentMode;
  private GraphView currentView;
  /**
   * Registered modes for iteration, kept apart from the active mode and the stack.
   */
  private ElementSet modes = new ElementSet();
  protected ViewManager controller;
  private PropertyChangeSupport listenerSupport;

  public ModeController() {
    currentMode = null;

    listenerSupport = new PropertyChangeSupport(this);
  }

  public ModeController(ViewManager controller) {
    this();
    setController(controller);
  }

  public ViewManager getController() {
    return controller;
  }

  public void setController(ViewManager newController) {
    if (controller != null) {
      detachController();
    }
    if (newController != null) {
      newController.attach(this);
      controller = newController;
      currentView = null;

      DiagramHost v = newController.getCurrentView();
      if ((v != null) && ((v instanceof GraphView))) {
        currentView = ((GraphView) v);
      }

      // A mode chosen before the manager was set is installed on its current view now.
      if ((currentView != null) && (currentMode != null))
        switchMode(currentMode);
    }
  }

  /**
   * Stops listening to the manager and removes the mode from the view, but keeps currentView and
   * currentMode.
   */
  public void detachController() {
    if (controller != null) {
      controller.detach(this);
    }
    controller = null;
    if ((currentView != null) && (currentMode != null))
      currentView.removeMode(currentMode);
  }

  public void popMode() {
    switchMode((Mode) modeStack.pop());
  }

  public void pushMode(Mode mode) {
    mode.setPushed(true);
    // The pushed entry may be null when no mode was active yet; popping it switches to no mode.
    modeStack.push(currentMode);
    switchMode(mode);
  }

  public void setMode(Mode mode) {
    modeStack.clear();
    switchMode(mode);
  }

  protected void switchMode(Mode mode) {
    if (currentMode != null)
      deactivate(currentView, currentMode);
    // The event fires before currentMode changes, carrying the old and new values.
    listenerSupport.firePropertyChange("Mode", currentMode, mode);
    currentMode = mode;
    activate(currentView, currentMode);
  }

  public Mode getMode() {
    return currentMode;
  }

  public void addMode(Mode mode) {
    modes.add(mode);
  }

  public void removeMode(Mode mode) {
    modes.remove(mode);
  }

  public ElementCursor getModeIterator() {
    return modes.cursor();
  }

  public void currentViewChanged(DiagramHost newView) {
    // Remove the mode from the old view first; if the new view is not a GraphView, no view holds
    // the mode.
    deactivate(currentView, currentMode);
    if ((newView instanceof GraphView)) {
      currentView = ((GraphView) newView);
      activate(currentView, currentMode);
    } else {
      currentView = null;
    }
  }

  protected static void activate(GraphView view, Mode mode) {
    if ((view == null) || (mode == null)) {
      return;
    }
    mode.setActiveView(view);
    view.addMode(mode);
  }

  protected static void deactivate(GraphView view, Mode mode) {
    if (view == null) {
      return;
    }
    view.removeMode(mode);
  }

  public void addModeListener(PropertyChangeListener l) {
    listenerSupport.addPropertyChangeListener(l);
  }

  public void removeModeListener(PropertyChangeListener l) {
    listenerSupport.removePropertyChangeListener(l);
  }
}
