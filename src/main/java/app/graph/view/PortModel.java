package app.graph.view;

/**
 * Places the ports of a profile.
 */
public interface PortModel {
}
