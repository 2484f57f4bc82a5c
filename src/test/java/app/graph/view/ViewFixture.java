/*
 * Supplies the shared two-node graph and a GraphView laid out at 400 by 300, so its canvas has a
 * real size before tests paint or click. Node b is centred at (200, 20), and the edge from a to b
 * is created only after both realizers are sized. Mouse events go straight to the canvas listeners
 * instead of through an event queue.
 */
package app.graph.view;

import app.reflect.Edge;
import app.reflect.GraphNode;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import javax.swing.JPopupMenu;

/**
 * A view of two labelled nodes joined by an edge, with helpers that send mouse events to its
 * canvas. Popups are recorded instead of shown.
 */
class ViewFixture {
    final ViewGraph graph = new ViewGraph();
    final GraphNode a = graph.createNode();
    final GraphNode b = graph.createNode();
    final Edge edge;
    JPopupMenu shownPopup;
    /**
     * Overriding showPopupAt keeps popups off screen and records the last one in shownPopup for
     * assertions.
     */
    final GraphView view = new GraphView(graph) {
        public void showPopupAt(JPopupMenu popup, double x, double y) {
            shownPopup = popup;
        }
    };

    ViewFixture() {
        graph.getRealizer(a).setSize(40, 40);
        graph.getRealizer(a).setText("A");
        graph.getRealizer(b).setSize(40, 40);
        graph.getRealizer(b).setCenter(200, 20);
        edge = graph.createEdge(a, b);
        view.setSize(400, 300);
        view.doLayout();
    }

    MouseEvent event(int id, int x, int y, boolean right, int extraModifiers) {
        // The right flag selects button 3, otherwise button 1, for both the down mask and the
        // button field; extraModifiers are OR-ed into the mask.
        int modifiers = (right ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK) | extraModifiers;
        return new MouseEvent(view.getCanvasComponent(), id, 0, modifiers, x, y, 1, false,
                right ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1);
    }

    void send(int id, int x, int y, boolean right) {
        MouseEvent e = event(id, x, y, right, 0);
        CanvasComponent canvas = view.getCanvasComponent();
        // Drags reach only the motion listeners; any other id except a press goes to
        // mouseReleased, clicks included.
        if (id == MouseEvent.MOUSE_DRAGGED) {
            MouseMotionListener[] listeners = canvas.getMouseMotionListeners();
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].mouseDragged(e);
            }
            return;
        }
        MouseListener[] listeners = canvas.getMouseListeners();
        for (int i = 0; i < listeners.length; i++) {
            if (id == MouseEvent.MOUSE_PRESSED) {
                listeners[i].mousePressed(e);
            } else {
                listeners[i].mouseReleased(e);
            }
        }
    }
}
