package app.graph.view;

import app.reflect.GraphNode;
import java.awt.geom.Point2D;

/**
 * A node's label, placed relative to the frame of the realizer that holds it.
 */
public class IconLabelInfo extends LabelData {
    /**
     * The side of the frame for each position less 100: -1 left or top, 0 middle, 1 right or
     * bottom.
     */
    private static final int[] SIDE_X = {0, 0, 0, 0, -1, 1, 1, -1, 0, 0, 1, -1, 0, 0, 0, -1, 1, -1, 1, -1, 1};
    private static final int[] SIDE_Y = {0, 1, -1, 0, -1, -1, 1, 1, -1, 1, 0, 0, 0, 0, 0, 0, 0, -1, -1, 1, 1};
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

    public Frame getFrame() {
        return owner;
    }

    public void setOffset(double dx, double dy) {
        offsetX = dx;
        offsetY = dy;
    }

    /**
     * The free model (4) starts the box at the frame's upper-left corner plus the offset; other
     * models put it at the side or corner of its position, inside the frame or, for the outer
     * positions 104 to 111, outside it, borderDistance from the border.
     */
    Point2D anchor() {
        if (model == 4) {
            return new Point2D.Double(owner.getX() + offsetX + width / 2, owner.getY() + offsetY + height / 2);
        }
        int i = position - 100;
        double out = position >= 104 && position <= 111 ? 1 : -1;
        return new Point2D.Double(owner.getCenterX() + SIDE_X[i] * (owner.getWidth() / 2 + out * (borderDistance + width / 2)),
                owner.getCenterY() + SIDE_Y[i] * (owner.getHeight() / 2 + out * (borderDistance + height / 2)));
    }

    public void setBorderDistance(double distance) {
        borderDistance = distance;
    }
}
