package app.graph.view;

import app.reflect.Edge;
import app.reflect.GraphNode;
import app.view.EdgeLabelInfo;
import app.common.Port;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * How an edge looks: its line colour, labels, and the offsets of its ends from the centers of
 * its nodes.
 */
public class EdgeRealizer extends Frame {
    private List labels = new ArrayList();
    private Point2 sourceOffset = new Point2(0, 0);
    private Point2 targetOffset = new Point2(0, 0);
    Color lineColor = Color.black;
    private LineStyle lineStyle = LineStyle.DEFAULT_STROKE;
    private Arrow sourceArrow = Arrow.NONE;
    private Arrow targetArrow = Arrow.NONE;
    private Paint highlight;
    private boolean active = true;
    private EdgeStyle style;
    Edge edge;

    public Edge getEdge() {
        return edge;
    }

    /**
     * The port where the edge leaves its source node.
     */
    public Port getSourcePort() {
        return edge == null ? null : new Port(edge.getSource());
    }

    public Port getTargetPort() {
        return edge == null ? null : new Port(edge.getTarget());
    }

    /**
     * The edge's path: a line from the source point to the target point.
     */
    public PathSegments getPathSegments() {
        Point2D s = getSourcePoint();
        Point2D t = getTargetPoint();
        return new SegmentList(new double[] {s.getX(), s.getY(), t.getX(), t.getY()});
    }

    public LineStyle getLineStyle() {
        return lineStyle;
    }

    public float getLineWidth() {
        return lineStyle.getLineWidth();
    }

    public Arrow getSourceArrow() {
        return sourceArrow;
    }

    public void setSourceArrow(Arrow arrow) {
        sourceArrow = arrow;
    }

    public Arrow getTargetArrow() {
        return targetArrow;
    }

    public void setTargetArrow(Arrow arrow) {
        targetArrow = arrow;
    }

    /**
     * Places an arrow at the source or target end of the path, pointing out along the last
     * segment and moved back from the end by the offset.
     */
    public AffineTransform arrowTransform(GeneralPath path, Arrow arrow, double offset, boolean source) {
        float[] c = new float[2 * Math.max(2, getPathSegments().size())];
        int n = getPathSegments().readFloatCoords(c);
        int tip = source ? 0 : 2 * (n - 1);
        int from = source ? 2 : 2 * (n - 2);
        double angle = Math.atan2(c[tip + 1] - c[from + 1], c[tip] - c[from]);
        AffineTransform at = AffineTransform.getTranslateInstance(c[tip], c[tip + 1]);
        at.rotate(angle);
        at.translate(-offset, 0);
        return at;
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
        EdgeRealizer copy = copy();
        copy.edge = null;
        copy.labels = new ArrayList();
        return copy;
    }

    /**
     * A copy with copies of the labels, still drawn for the same edge.
     */
    public EdgeRealizer copy() {
        EdgeRealizer copy = (EdgeRealizer) super.copy();
        copy.labels = new ArrayList();
        for (int i = 0; i < getLabelCount(); i++) {
            copy.addLabel((EdgeLabel) getLabel(i).copy());
        }
        return copy;
    }

    /**
     * Where the edge leaves its source: the source's center moved by the source offset.
     */
    public Point2D getSourcePoint() {
        return end(edge.getSource(), sourceOffset);
    }

    /**
     * Where the edge enters its target: the target's center moved by the target offset.
     */
    public Point2D getTargetPoint() {
        return end(edge.getTarget(), targetOffset);
    }

    private Point2D end(GraphNode node, Point2 offset) {
        Frame frame = ((Graph) edge.getGraph()).getRealizer(node);
        return new Point2D.Double(frame.getCenterX() + offset.getX(), frame.getCenterY() + offset.getY());
    }

    /**
     * True within three units of the line from source point to target point.
     */
    public boolean containsPoint(double px, double py) {
        return edge != null && new Line2D.Double(getSourcePoint(), getTargetPoint()).ptSegDist(px, py) <= 3;
    }

    public Rectangle getBounds() {
        Rectangle r = new Rectangle();
        r.setFrameFromDiagonal(getSourcePoint(), getTargetPoint());
        return r;
    }

    /**
     * An animation state during which this realizer is shown with the look of the other one;
     * afterwards it is not shown.
     */
    public AnimationState highlightAs(EdgeRealizer look, long duration) {
        return new AnimationState(new StateActivator(this, look), duration) {
            public void update(double progress) {
            }
        };
    }

    public boolean getActivation() {
        return active;
    }

    public Color getPaintState() {
        return lineColor;
    }

    public LineStyle getDisplayState() {
        return lineStyle;
    }

    public Paint getHighlightState() {
        return highlight;
    }

    public EdgeStyle getStyleState() {
        return style;
    }

    /**
     * Whether the realizer is shown.
     */
    public void applyState(boolean active) {
        this.active = active;
    }

    public void applyState(Color lineColor) {
        this.lineColor = lineColor;
    }

    public void applyState(LineStyle lineStyle) {
        this.lineStyle = lineStyle;
    }

    /**
     * A paint that the line is underlaid with, three units wider; null for none.
     */
    public void applyState(Paint highlight) {
        this.highlight = highlight;
    }

    public void applyStyle(EdgeStyle style) {
        this.style = style;
    }

    public void paint(Graphics2D g) {
        if (!active) {
            return;
        }
        Line2D line = new Line2D.Double(getSourcePoint(), getTargetPoint());
        if (highlight != null) {
            g.setPaint(highlight);
            g.setStroke(new BasicStroke(lineStyle.getLineWidth() + 3));
            g.draw(line);
        }
        g.setColor(lineColor);
        g.setStroke(lineStyle);
        g.draw(line);
        GeneralPath path = new GeneralPath();
        getPathSegments().appendTo(path);
        sourceArrow.paint(g, arrowTransform(path, sourceArrow, 0, true));
        targetArrow.paint(g, arrowTransform(path, targetArrow, 0, false));
        for (int i = 0; i < getLabelCount(); i++) {
            getLabel(i).paint(g);
        }
    }
}
