package app.graph.view;

/**
 * Configures a node when its configuration is applied.
 */
public interface NodeConfigurator {
}
