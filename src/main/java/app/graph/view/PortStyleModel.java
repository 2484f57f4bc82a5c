package app.graph.view;

/**
 * Paints the ports of a configured node.
 */
public interface PortStyleModel {
}
