/*
 * Builds the element for a new edge. The first constructor splits an edge descriptor into source,
 * target and ports and forwards them to the second, which hands everything to the base
 * initializer. initialize then creates the element, adds it both to the base class and to its
 * registry, notifies any listener and finally runs the base initialization.
 */
package app.graph.view;

/**
 * Creates and registers a {@link GraphElement} for a new edge.
 */
class GraphElementInitializer extends AbstractElementInitializer {
    GraphElementInitializer(GraphView view, Graph graph,
                            EdgeDescriptor edgeDescriptor,
                            Transaction transaction, long duration, ElementListener listener, EditMode editMode) {
        this(view, graph, EdgeDescriptor.sourceOf(edgeDescriptor), EdgeDescriptor.targetOf(edgeDescriptor),
                EdgeDescriptor.sourcePortOf(edgeDescriptor), EdgeDescriptor.targetPortOf(edgeDescriptor),
                edgeDescriptor, transaction, duration, listener, editMode);
    }

    GraphElementInitializer(GraphView view, Graph graph,
                            app.common.EndPoint source, app.common.EndPoint target,
                            app.common.Port sourcePort, app.common.Port targetPort,
                            app.common.EdgeInfo edgeDescriptor,
                            Transaction transaction, long duration, ElementListener listener, EditMode editMode) {
        super(view, graph, source, target, sourcePort, targetPort, edgeDescriptor, transaction, duration, listener, editMode);
    }

    /**
     * Creates a new {@link GraphElement}, registers it and notifies the listener.
     */
    public void initialize() {
        element = new GraphElement(graph);
        addElement(element);
        registry.addElement(element);
        if (listenerTarget != null) {
            listenerTarget.elementAdded(element);
        }
        // Called last, so the base step runs with the element already created and registered.
        super.initialize();
    }
}
