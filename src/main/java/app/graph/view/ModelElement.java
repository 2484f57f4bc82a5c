package app.graph.view;

/**
 * A model that places a port.
 */
public interface ModelElement {
}
