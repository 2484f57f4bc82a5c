/*
 * Paints in two coordinate spaces. A copy that is scaled by the zoom and translated by the view
 * point draws the graph and its drawables in world coordinates. An unscaled copy draws the
 * overlays in screen pixels. Each coordinate helper defers to the parent GraphView, so the
 * component only works while placed in one.
 */
package app.graph.view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.geom.Point2D;
import java.util.Iterator;
import javax.swing.JComponent;

/**
 * The part of a GraphView that paints its graph: edges, then nodes, each with its labels, at
 * the view's zoom and view point, then the graph's drawables, and then the view's overlays. Hidden elements are not painted.
 */
public class CanvasComponent extends JComponent {
    /**
     * The cast throws a ClassCastException when the parent is not a GraphView.
     */
    GraphView view() {
        return (GraphView) getParent();
    }

    public double getZoom() {
        return view().getZoom();
    }

    public Point2D getViewPoint() {
        return view().getViewPoint();
    }

    public double toWorldX(int x) {
        return view().toWorldX(x);
    }

    public double toWorldY(int y) {
        return view().toWorldY(y);
    }

    /**
     * Lets things be dropped on the canvas as the handler decides.
     */
    public void setDropHandler(final DropHandler handler) {
        setDropTarget(new DropTarget(this, new DropTargetAdapter() {
            public void dragEnter(DropTargetDragEvent e) {
                // Entering runs the same check as moving over the canvas, so a drag is accepted or
                // rejected from its first moment.
                dragOver(e);
            }

            public void dragOver(DropTargetDragEvent e) {
                // Both canDrag and acceptDrag must agree, and the drag is then accepted with the
                // event's own drop action.
                if (handler.canDrag(e) && handler.acceptDrag(e)) {
                    e.acceptDrag(e.getDropAction());
                } else {
                    e.rejectDrag();
                }
            }

            public void drop(DropTargetDropEvent e) {
                // The handler's answer is reported as whether the drop succeeded.
                e.dropComplete(handler.acceptDrop(e));
            }
        }));
    }

    protected void paintComponent(Graphics graphics) {
        // All drawing goes to copies, so the graphics passed in keep their state. The white fill
        // covers the whole component before anything else is drawn.
        Graphics2D g = (Graphics2D) graphics.create();
        g.setColor(Color.white);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        // The screen copy is taken after the hints are set but before scaling, so overlays are
        // antialiased yet drawn in pixels.
        Graphics2D screen = (Graphics2D) g.create();
        Point2D p = getViewPoint();
        // Scale then translate maps world to pixel as (world minus view point) times zoom: world
        // (110, 60) with view point (100, 50) and zoom 2 lands at pixel (20, 20).
        g.scale(getZoom(), getZoom());
        g.translate(-p.getX(), -p.getY());
        Graph graph = view().getGraph();
        new PainterOwner(graph).paint(g);
        // Drawables start in the foreground colour unless they set their own.
        g.setColor(getForeground());
        for (Iterator it = graph.getDrawables().iterator(); it.hasNext(); ) {
            ((Drawable) it.next()).paint(g);
        }
        // The world copy is disposed before the overlays are painted on the screen copy.
        g.dispose();
        screen.setColor(getForeground());
        for (Iterator it = view().getOverlays().iterator(); it.hasNext(); ) {
            ((Drawable) it.next()).paint(screen);
        }
        screen.dispose();
    }
}
