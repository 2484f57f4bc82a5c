package app.graph.view;

/**
 * Hears when a configuration is applied to a node realizer, before its state is reset.
 */
public interface RealizerListener {
    void configurationApplied(NodeRealizer realizer);
}
