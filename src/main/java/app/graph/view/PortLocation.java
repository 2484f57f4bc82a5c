package app.graph.view;

/**
 * Where a port may stand on its node.
 */
public interface PortLocation {
}
