package app.graph.view;

import app.common.EdgeInfo;
import app.common.EndPoint;
import app.common.Port;
import java.util.Vector;

/**
 * An animation that shows an edge being created: its element is drawn in the graph from the
 * source point growing toward the target point, and removed when the animation ends. The edit
 * mode registers the elements it is creating.
 */
abstract class AbstractElementInitializer extends AnimationState {
    final GraphView view;
    final Graph graph;
    final EndPoint source;
    final EndPoint target;
    final Port sourcePort;
    final Port targetPort;
    final EdgeInfo edgeInfo;
    final ElementListener listenerTarget;
    final Vector registry;
    GraphElement element;

    AbstractElementInitializer(GraphView view, Graph graph, EndPoint source, EndPoint target, Port sourcePort,
            Port targetPort, EdgeInfo edgeInfo, Transaction transaction, long duration, ElementListener listener,
            EditMode editMode) {
        super(transaction, duration);
        this.view = view;
        this.graph = graph;
        this.source = source;
        this.target = target;
        this.sourcePort = sourcePort;
        this.targetPort = targetPort;
        this.edgeInfo = edgeInfo;
        this.listenerTarget = listener;
        this.registry = editMode.elements;
    }

    void addElement(GraphElement element) {
        graph.addDrawable(element);
    }

    public void update(double progress) {
        element.line.setLine(source.getX(), source.getY(), source.getX() + (target.getX() - source.getX()) * progress,
                source.getY() + (target.getY() - source.getY()) * progress);
    }

    public void hide() {
        graph.removeDrawable(element);
        registry.remove(element);
        if (listenerTarget != null) {
            listenerTarget.elementRemoved(element);
        }
        super.hide();
    }
}
