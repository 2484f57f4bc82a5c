package app.graph.view;

import app.graph.filter.FilteredIterator;
import app.reflect.Edge;
import app.reflect.GraphNode;
import java.awt.Graphics2D;
import java.util.Iterator;

/**
 * Paints a graph: its edges and nodes that are not hidden, in the order of its iterator
 * provider, an edge through a PainterAdapter and a node through a DelegatingPainterListener,
 * then the node's labels through a DelegatingPainter.
 */
public class PainterOwner {
    private final Graph graph;

    public PainterOwner(Graph graph) {
        this.graph = graph;
    }

    public void paint(Graphics2D g) {
        ElementPainter painter = new DelegatingPainter(this);
        HotSpotListener edges = new PainterAdapter(this);
        HotSpotListener nodes = new DelegatingPainterListener(this);
        Iterator it = new FilteredIterator(painter.getHandle().iterate(graph, 0x03), new HitTestFilter(graph, true, true, true, true));
        for (int id = 0; it.hasNext(); id++) {
            Object item = it.next();
            if (item instanceof Edge) {
                edges.paint(g, id, graph.getRealizer((Edge) item));
            } else {
                HotSpotTarget realizer = graph.getRealizer((GraphNode) item);
                nodes.paint(g, id, realizer);
                painter.drawLabel(g, realizer);
            }
        }
    }

    IteratorProvider handle() {
        return new IteratorFactory();
    }

    void drawLabel(Graphics2D g, HotSpotTarget realizer) {
        for (int i = 0; i < realizer.getLabelCount(); i++) {
            realizer.getLabel(i).paint(g);
        }
    }

    void drawNode(Graphics2D g, Frame item) {
        item.paint(g);
    }

    void paintEdge(Graphics2D g, EdgeRealizer realizer) {
        realizer.paint(g);
    }

    /**
     * Paints the node without its labels.
     */
    void paintNode(Graphics2D g, HotSpotTarget target) {
        Graphics2D graphics = (Graphics2D) g.create();
        graphics.setRenderingHint(RenderHintsUtil.KEY_LABEL_PAINTING, RenderHintsUtil.VALUE_LABEL_PAINTING_OFF);
        new DelegatingPainter(this).drawNode(graphics, target);
        graphics.dispose();
    }
}
