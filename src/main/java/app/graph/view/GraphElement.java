package app.graph.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

/**
 * The line of an edge being created, drawn in the colour of the graph's new edges.
 */
public class GraphElement implements Drawable {
    private final Graph graph;
    final Line2D.Double line = new Line2D.Double();

    public GraphElement(Graph graph) {
        this.graph = graph;
    }

    public void paint(Graphics2D g) {
        g.setColor(graph.getRealizerFactory().getLineColor());
        g.draw(line);
    }

    public Rectangle getBounds() {
        return line.getBounds();
    }
}
