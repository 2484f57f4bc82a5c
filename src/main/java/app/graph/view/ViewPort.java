/*
 * Each attach call wraps a Swing component and its transform from component to world coordinates
 * in a MouseHitHandler. Every mouse event this mode receives goes to all those handlers in attach
 * order. The hit tester gives a handler the component's world bounds and maps a world point back
 * into component coordinates to test it.
 */
package app.graph.view;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.swing.JComponent;

/**
 * A mode that shows components over the canvas, each placed by a transform from its own
 * coordinates to the world, and hands the mouse events over one on to it.
 */
public class ViewPort extends InputHandler {
    /**
     * Holds one MouseHitHandler per attach call, so attaching the same component twice adds a
     * second handler.
     */
    private final List tools = new ArrayList();

    public void attach(final JComponent component, final AffineTransform at) {
        tools.add(new MouseHitHandler(this, new ComponentHitTester() {
            public void fillBounds(Rectangle2D.Double bounds) {
                // The component's current size is transformed on each call, so the bounds follow
                // later resizes; a 100 by 50 component rotated 90 degrees gives a 50 by 100 box.
                bounds.setRect(at.createTransformedShape(new Rectangle2D.Double(0, 0, component.getWidth(), component.getHeight())).getBounds2D());
            }

            public boolean hitTest(JComponent c, double x, double y, Point focus) {
                try {
                    // The point is mapped back into component space and the casts truncate it, so
                    // a local 9.7 becomes pixel 9. A transform that cannot be inverted, such as a
                    // zero scale, counts as a miss.
                    Point2D local = at.inverseTransform(new Point2D.Double(x, y), null);
                    focus.setLocation((int) local.getX(), (int) local.getY());
                    return c.contains(focus);
                } catch (NoninvertibleTransformException e) {
                    return false;
                }
            }
        }, component));
    }

    private void forward(MouseEvent e) {
        // A copy is iterated so a handler may cause further attach calls during dispatch without
        // breaking the loop.
        for (Iterator it = new ArrayList(tools).iterator(); it.hasNext(); ) {
            ((MouseTool) it.next()).handleMouseEvent(e, e.getModifiers());
        }
    }

    public void mousePressed(MouseEvent e) {
        forward(e);
    }

    public void mouseReleased(MouseEvent e) {
        forward(e);
    }

    public void mouseClicked(MouseEvent e) {
        forward(e);
    }

    public void mouseDragged(MouseEvent e) {
        forward(e);
    }

    public void mouseMoved(MouseEvent e) {
        forward(e);
    }
}
