package app.graph.view;

import app.reflect.GraphNode;
import java.awt.geom.Point2D;

/**
 * A node's label, placed relative to the frame of the realizer that holds it.
 */
public class IconLabelInfo extends LabelData {
    HotSpotTarget owner;
    double offsetX;
    double offsetY;
    double borderDistance;

    public IconLabelInfo() {
        model = 1;
        position = 100;
    }

    /**
     * The node whose realizer holds this label.
     */
    public GraphNode getGraphHost() {
        return owner == null ? null : owner.getNode();
    }

    public HotSpotTarget getOwner() {
        return owner;
    }

    public Frame2 getFrame() {
        return owner;
    }

    public void setOffset(double dx, double dy) {
        offsetX = dx;
        offsetY = dy;
    }

    Point2D anchor() {
        return new Point2D.Double(owner.getCenterX() + offsetX, owner.getCenterY() + offsetY);
    }

    public void setBorderDistance(double distance) {
        borderDistance = distance;
    }
}
