package app.graph.view;

import app.graph.filter.NodeOps;
import app.reflect.Edge;
import app.reflect.GraphNode;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Joins a diagram to a peer graph that copies it: each node and edge of one to its counterpart
 * in the other.
 */
class ConnectionMap {
    final Graph diagram;
    final Graph peer;
    private final NodeOps ops;
    private final Map toPeer = new HashMap();
    private final Map toDiagram = new HashMap();

    ConnectionMap(Graph diagram, NodeOps ops, Graph peer) {
        this.diagram = diagram;
        this.ops = ops;
        this.peer = peer;
    }

    /**
     * Drops the links and the peer's content, then copies the diagram into the peer again.
     */
    void clear() {
        toPeer.clear();
        toDiagram.clear();
        peer.clear();
        for (Iterator it = diagram.getNodes().iterator(); it.hasNext(); ) {
            GraphNode node = (GraphNode) it.next();
            link(node, ops.createNodeFromHandle(peer, node));
        }
        for (Iterator it = diagram.getEdges().iterator(); it.hasNext(); ) {
            Edge edge = (Edge) it.next();
            link(edge, ops.createEdgeFrom(peer, linkOf(edge.getSource()), linkOf(edge.getTarget()), edge));
        }
    }

    private void link(Object original, Object copy) {
        toPeer.put(original, copy);
        toDiagram.put(copy, original);
    }

    GraphNode linkOf(GraphNode diagramNode) {
        return (GraphNode) toPeer.get(diagramNode);
    }

    GraphNode reverseLinkOf(GraphNode peerNode) {
        return (GraphNode) toDiagram.get(peerNode);
    }

    Edge shapeOf(Edge diagramEdge) {
        return (Edge) toPeer.get(diagramEdge);
    }

    Edge reverseShapeOf(Edge peerEdge) {
        return (Edge) toDiagram.get(peerEdge);
    }
}
