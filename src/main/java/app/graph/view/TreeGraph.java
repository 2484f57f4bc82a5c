package app.graph.view;

import app.reflect.Graph;
import app.reflect.GraphNode;

/**
 * The graph of a tree whose nodes are editable cells.
 */
public class TreeGraph extends Graph {
    /**
     * A node shown by the given cell.
     */
    public GraphNode createNode(Frame cellInfo) {
        return addNode(new EditableNode(this, cellInfo));
    }
}
