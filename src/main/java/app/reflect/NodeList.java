/*
 * An ArrayList of nodes that can be filled from a cursor and walked through a NodeCursor snapshot
 * of itself.
 */
package app.reflect;

import java.util.ArrayList;

/**
 * Nodes collected in order.
 */
public class NodeList extends ArrayList {
    public NodeList() {
    }

    public NodeList(ElementCursor nodes) {
        // The cursor is reset first, so every element is copied whatever its position was, and it
        // is left past its end.
        for (nodes.reset(); nodes.hasMore(); nodes.next()) {
            add(nodes.current());
        }
    }

    public NodeCursor cursor() {
        return new NodeCursor(this);
    }
}
