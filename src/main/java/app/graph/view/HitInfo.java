/*
 * Keeps what a hit test found in separate fields, filled by the setters and read back by the
 * getters; fields left unset stay null.
 */
package app.graph.view;

import app.reflect.Edge;
import app.reflect.GraphNode;

/**
 * What a hit test found at a point: at most one node, edge, label, bend or port.
 */
public class HitInfo {
    private GraphNode node;
    private Edge edge;
    /**
     * One field holds either a node label or an edge label; the typed getters below tell them
     * apart by class.
     */
    private Label label;
    private Bend bend;
    private NodePort nodePort;

    public GraphNode getNode() {
        return node;
    }

    public void setNode(GraphNode node) {
        this.node = node;
    }

    public Edge getEdge() {
        return edge;
    }

    public void setEdge(Edge edge) {
        this.edge = edge;
    }

    public void setLabel(Label label) {
        this.label = label;
    }

    /**
     * Null when no label is set or the label is an edge label.
     */
    public IconLabelInfo getNodeLabel() {
        return label instanceof IconLabelInfo ? (IconLabelInfo) label : null;
    }

    public EdgeLabel getEdgeLabel() {
        return label instanceof EdgeLabel ? (EdgeLabel) label : null;
    }

    public Bend getBend() {
        return bend;
    }

    public NodePort getNodePort() {
        return nodePort;
    }
}
