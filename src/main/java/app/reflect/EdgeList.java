/*
 * Element cursor over a snapshot of edges whose current() returns an Edge.
 */
package app.reflect;

import java.util.Collection;

/**
 * A cursor over edges.
 */
public class EdgeList extends ElementCursor {
    public EdgeList(Collection edges) {
        super(edges);
    }

    /**
     * The cast means a non-Edge element in the collection fails here with a ClassCastException.
     */
    public Edge current() {
        return (Edge) super.current();
    }
}
