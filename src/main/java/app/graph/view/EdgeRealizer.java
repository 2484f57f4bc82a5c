package app.graph.view;

import app.reflect.Edge;
import app.view.EdgeLabelInfo;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * How an edge looks: its line colour, labels, and the offsets of its ends from the centers of
 * its nodes.
 */
public class EdgeRealizer implements Cloneable {
    private List labels = new ArrayList();
    private Point2 sourceOffset = new Point2(0, 0);
    private Point2 targetOffset = new Point2(0, 0);
    Color lineColor = Color.black;
    Edge edge;

    public Edge getEdge() {
        return edge;
    }

    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor(Color c) {
        lineColor = c;
    }

    public EdgeLabelInfo createDefaultLabel() {
        return new EdgeLabelInfo();
    }

    public void addLabel(String text) {
        EdgeLabelInfo label = createDefaultLabel();
        label.setText(text);
        addLabel(label);
    }

    public void addLabel(EdgeLabel label) {
        label.owner = this;
        labels.add(label);
    }

    public EdgeLabelInfo getLabel(int index) {
        return (EdgeLabelInfo) labels.get(index);
    }

    public int getLabelCount() {
        return labels.size();
    }

    public Point2 getSourceOffset() {
        return sourceOffset;
    }

    public void setSourceOffset(Point2 offset) {
        sourceOffset = offset;
    }

    public Point2 getTargetOffset() {
        return targetOffset;
    }

    public void setTargetOffset(Point2 offset) {
        targetOffset = offset;
    }

    /**
     * A copy of this realizer, without labels, for a new edge.
     */
    public EdgeRealizer createRealizer() {
        try {
            EdgeRealizer copy = (EdgeRealizer) clone();
            copy.edge = null;
            copy.labels = new ArrayList();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
