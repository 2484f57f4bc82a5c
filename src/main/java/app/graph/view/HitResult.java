package app.graph.view;

import app.reflect.Edge;
import app.reflect.GraphNode;
import java.util.Iterator;

/**
 * The hit found among a graph's elements: the first one, in the iterator's order, that contains
 * the point. Its element is the realizer of the node that was hit, or whose label was.
 */
public class HitResult extends HitInfo {
    private TextElementHost element;

    public HitResult() {
    }

    /**
     * Looks for the first element that contains the point; edges and their labels count only
     * when onEdges is set.
     */
    public HitResult(Graph graph, Iterator elements, double x, double y, boolean onEdges) {
        while (elements.hasNext()) {
            Object item = elements.next();
            if (item instanceof GraphNode && graph.getRealizer((GraphNode) item).containsPoint(x, y)) {
                setNode((GraphNode) item);
                element = graph.getRealizer((GraphNode) item).getTextElementHost();
                return;
            } else if (item instanceof Edge && onEdges && graph.getRealizer((Edge) item).containsPoint(x, y)) {
                setEdge((Edge) item);
                return;
            } else if (item instanceof LabelData && (onEdges || item instanceof IconLabelInfo)
                    && ((LabelData) item).containsPoint(x, y)) {
                setLabel((Label) item);
                if (item instanceof IconLabelInfo) {
                    element = ((IconLabelInfo) item).owner.getTextElementHost();
                }
                return;
            }
        }
    }

    public boolean hasElement() {
        return element != null;
    }

    public TextElementHost getElement() {
        return element;
    }
}
