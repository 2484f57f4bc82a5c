package app.graph.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

/**
 * An edge painter that hands the edge's path to paintEdge, after which the graphics are as they
 * were. The outline is painted for selected edges, the path itself for shown ones.
 */
public abstract class AbstractEdgePainter implements EdgePainter {
    public void paint(EdgeRealizer edge, Graphics2D g) {
        PathSegments segments = edge.getPathSegments();
        GeneralPath path = new GeneralPath();
        segments.appendTo(path);
        Graphics2D graphics = (Graphics2D) g.create();
        boolean antialiasing = RenderingHints.VALUE_ANTIALIAS_ON.equals(g.getRenderingHint(RenderingHints.KEY_ANTIALIASING));
        paintEdge(edge, new PaintedEdge(segments), path, graphics, antialiasing);
        graphics.dispose();
    }

    protected abstract void paintEdge(EdgeRealizer edge, PaintedEdge e, GeneralPath path, Graphics2D graphics, boolean antialiasing);

    /**
     * For a selected edge, sets the outline stroke in the highlight paint, or light gray.
     */
    protected boolean paintOutline(EdgeRealizer edge, Graphics2D graphics, boolean antialiasing) {
        if (edge.getEdge() == null || !edge.getEdge().isSelected()) {
            return false;
        }
        graphics.setStroke(getOutlineStroke(edge, antialiasing));
        graphics.setPaint(edge.getHighlightState() != null ? edge.getHighlightState() : Color.lightGray);
        return true;
    }

    /**
     * For a shown edge, sets its line style and colour.
     */
    protected boolean strokePath(EdgeRealizer edge, Graphics2D graphics, boolean antialiasing) {
        graphics.setStroke(edge.getLineStyle());
        graphics.setColor(edge.getLineColor());
        return edge.getActivation();
    }

    protected Stroke getOutlineStroke(EdgeRealizer edge, boolean antialiasing) {
        return edge.getLineStyle();
    }
}
