package app.graph.view;

import app.reflect.Graph;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * How a node looks: its frame, colours and labels.
 */
public class HotSpotTarget extends Frame implements TextElementHost {
    /**
     * Read by loops; stay false.
     */
    public static boolean FLAG;
    public static boolean OVRIDE;
    public static boolean fallThrough;
    private static final Color HOT_SPOT_COLOR = Color.black;

    private List labels = new ArrayList();
    Color fillColor = new Color(0xFF, 0xCC, 0x00);
    Color lineColor = Color.black;
    private LabelModel model = new LabelModel();

    public Graph getGraph() {
        return node == null ? null : node.getGraph();
    }

    /**
     * The colour hot spots are painted in.
     */
    public static Color getHotSpotColor() {
        return HOT_SPOT_COLOR;
    }

    /**
     * Puts into the rectangle the bounds of what is painted: the frame and the labels.
     */
    public void getBounds(Rectangle2D bounds) {
        bounds.setRect(x, y, width, height);
        for (int i = 0; i < getLabelCount(); i++) {
            LabelRenderer.INSTANCE.expandBounds(getLabel(i), bounds);
        }
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color c) {
        fillColor = c;
    }

    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor(Color c) {
        lineColor = c;
    }

    /**
     * Sets the text of the first label, which is created when there is none.
     */
    public void setText(String text) {
        if (labels.isEmpty()) {
            addLabel(createLabel());
        }
        getLabel(0).setText(text);
    }

    public String getText() {
        return labels.isEmpty() ? "" : getLabel(0).getText();
    }

    public IconLabelInfo createLabel() {
        return new IconLabelInfo();
    }

    public void addLabel(IconLabelInfo label) {
        label.owner = this;
        labels.add(label);
    }

    public IconLabelInfo getLabel(int index) {
        return (IconLabelInfo) labels.get(index);
    }

    public int getLabelCount() {
        return labels.size();
    }

    /**
     * A copy of this realizer, for a new node.
     */
    public HotSpotTarget createRealizer() {
        return copy();
    }

    public Frame getFrame() {
        return this;
    }

    /**
     * The model that places this realizer's labels.
     */
    public Object getModel() {
        return model;
    }

    public int getLabelIndex() {
        return 0;
    }

    /**
     * Puts into the result the point where the segment from the first point to the second
     * crosses the frame's border; false when it does not.
     */
    public boolean findIntersection(double x1, double y1, double x2, double y2, Point2D.Double result) {
        double[] ends = {x, y, x + width, y, x + width, y + height, x, y + height};
        double best = Double.MAX_VALUE;
        for (int i = 0; i < 8; i += 2) {
            double x3 = ends[i];
            double y3 = ends[i + 1];
            double x4 = ends[(i + 2) % 8];
            double y4 = ends[(i + 3) % 8];
            double d = (x2 - x1) * (y4 - y3) - (y2 - y1) * (x4 - x3);
            if (d == 0) {
                continue;
            }
            double t = ((x3 - x1) * (y4 - y3) - (y3 - y1) * (x4 - x3)) / d;
            double u = ((x3 - x1) * (y2 - y1) - (y3 - y1) * (x2 - x1)) / d;
            if (t >= 0 && t <= 1 && u >= 0 && u <= 1 && t < best) {
                best = t;
                result.setLocation(x1 + t * (x2 - x1), y1 + t * (y2 - y1));
            }
        }
        return best != Double.MAX_VALUE;
    }

    /**
     * What a hit test finds for this realizer.
     */
    TextElementHost getTextElementHost() {
        return this;
    }

    public int labelCount() {
        return getLabelCount();
    }

    /**
     * The first label's text, or null without labels.
     */
    public String getLabel() {
        return labels.isEmpty() ? null : getText();
    }

    public boolean isHidden() {
        return node != null && node.isHidden();
    }

    /**
     * Fills the frame, outlines it, and paints the labels over it unless the label painting hint
     * is off.
     */
    public void paint(Graphics2D g) {
        Rectangle2D frame = new Rectangle2D.Double(x, y, width, height);
        if (fillColor != null) {
            g.setColor(fillColor);
            g.fill(frame);
        }
        if (lineColor != null) {
            g.setColor(lineColor);
            g.draw(frame);
        }
        if (g.getRenderingHint(RenderHintsUtil.KEY_LABEL_PAINTING) != RenderHintsUtil.VALUE_LABEL_PAINTING_OFF) {
            for (int i = 0; i < getLabelCount(); i++) {
                getLabel(i).paint(g);
            }
        }
    }

    public HotSpotTarget copy() {
        HotSpotTarget copy = (HotSpotTarget) super.copy();
        copy.labels = new ArrayList();
        for (int i = 0; i < getLabelCount(); i++) {
            copy.addLabel((IconLabelInfo) getLabel(i).copy());
        }
        return copy;
    }
}
