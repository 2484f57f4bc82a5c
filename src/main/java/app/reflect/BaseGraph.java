package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a graph's nodes and edges in creation order.
 */
public class BaseGraph {
    final List nodes = new ArrayList();
    final List edges = new ArrayList();

    public List getNodes() {
        return nodes;
    }

    public List getEdges() {
        return edges;
    }

    public void removeEdge(Edge edge) {
        edges.remove(edge);
    }

    /**
     * Puts a removed edge back, at the end of the edge list.
     */
    public void reInsertEdge(Edge edge) {
        if (!edges.contains(edge)) {
            edges.add(edge);
        }
    }

    /**
     * Removes every node and edge.
     */
    public void clear() {
        nodes.clear();
        edges.clear();
    }
}
