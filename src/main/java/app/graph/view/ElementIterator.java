/*
 * Gathers graph elements into a list up front and then walks it once. Subclasses fill items with
 * the static add helpers, which append a node or edge and then its labels as the flag bits ask.
 * next returns the items in list order from a cursor that only moves forward. reverse turns the
 * list around but leaves the position where it is.
 */
package app.graph.view;

import app.graph.naming.NodeHierarchy;
import app.reflect.Edge;
import app.reflect.GraphNode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Iterates graph elements gathered in order: a node (flag 0x01) with its labels (0x40), an edge
 * (0x02) with its labels (0x08).
 */
abstract class ElementIterator implements Iterator {
    final List items = new ArrayList();
    private int position;

    static void addNode(List items, Graph graph, GraphNode node, int flags) {
        if ((flags & 0x01) != 0) {
            items.add(node);
        }
        HotSpotTarget r = graph.getRealizer(node);
        // The flag is tested in the loop condition, so without 0x40 no label is added, though the
        // realizer is still looked up.
        for (int i = 0; (flags & 0x40) != 0 && i < r.getLabelCount(); i++) {
            items.add(r.getLabel(i));
        }
    }

    static void addEdge(List items, Graph graph, Edge edge, int flags) {
        if ((flags & 0x02) != 0) {
            items.add(edge);
        }
        EdgeRealizer r = graph.getRealizer(edge);
        for (int i = 0; (flags & 0x08) != 0 && i < r.getLabelCount(); i++) {
            items.add(r.getLabel(i));
        }
    }

    /**
     * The graph's nodes with each parent before its children, in node order otherwise.
     */
    static List hierarchyOrder(Graph graph, NodeHierarchy info) {
        List order = new ArrayList();
        // Starts from whatever resolveRoot(null) gives; each level rescans every node for children
        // of the current parent, so nodes whose parent chain never reaches that root are left out.
        addChildren(order, graph, info, info.resolveRoot(null));
        return order;
    }

    private static void addChildren(List order, Graph graph, NodeHierarchy info, GraphNode parent) {
        for (Iterator it = graph.getNodes().iterator(); it.hasNext(); ) {
            GraphNode node = (GraphNode) it.next();
            if (info.parentOf(null, node) == parent) {
                order.add(node);
                addChildren(order, graph, info, node);
            }
        }
    }

    void reverse() {
        Collections.reverse(items);
    }

    public boolean hasNext() {
        return position < items.size();
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return items.get(position++);
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
