package app.graph.view;

import app.reflect.Graph;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * How a node looks: its frame, colours and labels.
 */
public class HotSpotTarget extends Frame2 implements TextElementHost {
    /**
     * Read by loops; stay false.
     */
    public static boolean FLAG;
    public static boolean OVRIDE;

    private List labels = new ArrayList();
    Color fillColor = new Color(0xFF, 0xCC, 0x00);
    Color lineColor = Color.black;
    private LabelModel model = new LabelModel();

    public Graph getGraph() {
        return node == null ? null : node.getGraph();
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
        return (HotSpotTarget) copy();
    }

    public Frame2 getFrame() {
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

    public boolean isHidden() {
        return node != null && node.isHidden();
    }

    /**
     * Fills the frame, outlines it, and paints the labels over it.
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
        for (int i = 0; i < getLabelCount(); i++) {
            getLabel(i).paint(g);
        }
    }

    public Frame2 copy() {
        HotSpotTarget copy = (HotSpotTarget) super.copy();
        copy.labels = new ArrayList();
        for (int i = 0; i < getLabelCount(); i++) {
            IconLabelInfo label = new IconLabelInfo();
            label.setText(getLabel(i).getText());
            copy.addLabel(label);
        }
        return copy;
    }
}
