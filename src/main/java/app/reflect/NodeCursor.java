/*
 * Element cursor over a snapshot of nodes, typed so that current() returns a GraphNode.
 */
package app.reflect;

import java.util.Collection;

/**
 * A cursor over nodes.
 */
public class NodeCursor extends ElementCursor {
    public NodeCursor(Collection nodes) {
        super(nodes);
    }

    /**
     * The cast means a non-GraphNode element fails here with a ClassCastException.
     */
    public GraphNode current() {
        return (GraphNode) super.current();
    }
}
