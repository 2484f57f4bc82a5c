package app.common;

import app.reflect.GraphNode;

/**
 * A port: the place at a node where an edge ends.
 */
public class Port {
    private final GraphNode owner;

    public Port(GraphNode owner) {
        this.owner = owner;
    }

    public GraphNode getOwner() {
        return owner;
    }
}
