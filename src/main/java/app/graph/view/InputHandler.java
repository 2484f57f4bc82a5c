package app.graph.view;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import javax.swing.SwingUtilities;

/**
 * The base of view modes. While a view holds it, it gets the canvas's mouse events: it keeps the
 * event and its canvas position, and hands presses, releases and drags of the left and right
 * button on in world coordinates. A mode started by a parent hands the view back to it through
 * reactivateParent.
 */
public abstract class InputHandler implements ModeOwner, MouseListener, MouseMotionListener {
    protected GraphView view;
    protected MouseEvent event;
    protected int currentX;
    protected int currentY;
    ModeOwner parent;
    private String modeName;
    private boolean pushed;

    public InputHandler() {
    }

    public InputHandler(ModeOwner parent) {
        this.parent = parent;
    }

    public void setActiveView(GraphView view) {
        this.view = view;
    }

    public void setPushed(boolean pushed) {
        this.pushed = pushed;
    }

    /**
     * Told when the view takes this mode on and off.
     */
    public void activate(boolean on) {
    }

    public void setModeName(String name) {
        modeName = name;
    }

    public Graph getGraph() {
        return view.getGraph();
    }

    public double toWorldX(int x) {
        return view.toWorldX(x);
    }

    public double toWorldY(int y) {
        return view.toWorldY(y);
    }

    /**
     * What lies at the world point: nodes, edges and their labels.
     */
    public HitInfo hitTest(double x, double y) {
        return new HitTestController(view).pick(x, y, 0x7f, true);
    }

    /**
     * Takes this mode off the view and puts the parent back on it.
     */
    public void reactivateParent() {
        if (parent != null && view != null) {
            GraphView v = view;
            v.removeMode(this);
            parent.setActiveView(v);
            v.addMode(parent);
        }
    }

    /**
     * Hands the view to the child mode, with this mode as its parent, and the trigger to it as a
     * press; a press and a drag given before it are replayed first.
     */
    protected void dispatchPopup(InputHandler child, MouseEvent trigger, MouseEvent press, MouseEvent drag) {
        GraphView v = view;
        child.parent = this;
        v.removeMode(this);
        child.setActiveView(v);
        v.addMode(child);
        if (press != null) {
            child.mousePressed(press);
        }
        if (drag != null) {
            child.mouseDragged(drag);
        }
        child.mousePressed(trigger);
    }

    private void take(MouseEvent e) {
        event = e;
        currentX = e.getX();
        currentY = e.getY();
    }

    public void mousePressed(MouseEvent e) {
        take(e);
        if (SwingUtilities.isRightMouseButton(e)) {
            mousePressedRight(toWorldX(currentX), toWorldY(currentY));
        } else if (SwingUtilities.isLeftMouseButton(e)) {
            mousePressedLeft(toWorldX(currentX), toWorldY(currentY));
        }
    }

    public void mouseReleased(MouseEvent e) {
        take(e);
        if (SwingUtilities.isRightMouseButton(e)) {
            mouseReleasedRight(toWorldX(currentX), toWorldY(currentY));
        } else if (SwingUtilities.isLeftMouseButton(e)) {
            mouseReleasedLeft(toWorldX(currentX), toWorldY(currentY));
        }
    }

    public void mouseDragged(MouseEvent e) {
        take(e);
        if (SwingUtilities.isRightMouseButton(e)) {
            mouseDraggedRight(toWorldX(currentX), toWorldY(currentY));
        } else if (SwingUtilities.isLeftMouseButton(e)) {
            mouseDraggedLeft(toWorldX(currentX), toWorldY(currentY));
        }
    }

    public void mouseMoved(MouseEvent e) {
        take(e);
    }

    public void mouseClicked(MouseEvent e) {
        take(e);
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressedLeft(double x, double y) {
    }

    public void mousePressedRight(double x, double y) {
    }

    public void mouseReleasedLeft(double x, double y) {
    }

    public void mouseReleasedRight(double x, double y) {
    }

    public void mouseDraggedLeft(double x, double y) {
    }

    public void mouseDraggedRight(double x, double y) {
    }
}
