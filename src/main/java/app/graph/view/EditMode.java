package app.graph.view;

import app.reflect.GraphNode;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * The mode for editing a graph. A left press on a node starts dragging it: a DragReleaseHandler
 * takes the view until the button is released, and the node then moves by the way the pointer
 * went. While a popup of this mode shows, a recorder keeps the last mouse event on the canvas.
 */
public class EditMode extends ModeBase implements DragOwner {
    private final MouseEventRecorder listener = new MouseEventRecorder();
    /**
     * The elements this mode's animations are creating.
     */
    final Vector elements = new Vector();
    private JComponent component;
    private GraphNode dragged;
    private double pressX;
    private double pressY;

    static JComponent getComponent(EditMode mode) {
        return mode.component;
    }

    static MouseEventRecorder getListener(EditMode mode) {
        return mode.listener;
    }

    public void mousePressedLeft(double x, double y) {
        dragged = hitTest(x, y).getNode();
        if (dragged != null) {
            pressX = x;
            pressY = y;
            component = view.getCanvasComponent();
            component.addMouseListener(listener);
            DragReleaseHandler release = new DragReleaseHandler(this, this);
            GraphView v = view;
            v.removeMode(this);
            release.setActiveView(v);
            v.addMode(release);
        }
    }

    /**
     * Moves the dragged node to where the button was released, and gives the view back.
     */
    public void endDrag(boolean commit) {
        component.removeMouseListener(listener);
        GraphView v = view;
        for (int i = v.getModes().size() - 1; i >= 0; i--) {
            if (v.getModes().get(i) instanceof DragReleaseHandler) {
                ((DragReleaseHandler) v.getModes().get(i)).reactivateParent();
            }
        }
        MouseEvent release = listener.lastEvent;
        if (commit && dragged != null && release != null) {
            HotSpotTarget r = getGraph().getRealizer(dragged);
            r.setLocation(r.getX() + v.toWorldX(release.getX()) - pressX, r.getY() + v.toWorldY(release.getY()) - pressY);
            getGraph().commit();
        }
        dragged = null;
    }

    /**
     * Shows the menu at the world point; the recorder is on the canvas's mouse and motion
     * events, as asked, until the menu closes.
     */
    protected void showPopup(JPopupMenu popup, double x, double y, boolean recordMotion, boolean recordMouse) {
        component = view.getCanvasComponent();
        if (recordMotion) {
            component.addMouseMotionListener(listener);
        }
        if (recordMouse) {
            component.addMouseListener(listener);
        }
        popup.addPopupMenuListener(new PopupMenuCleanupListener(this, popup, recordMotion, recordMouse));
        view.showPopupAt(popup, x, y);
    }
}
