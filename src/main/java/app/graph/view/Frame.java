/*
 * A mutable rectangle, 30 by 30 at the origin by default, optionally tied to a node. The center,
 * hit test and bounds all come from x, y, width and height, so setCenter keeps the size and moves
 * the corner. copy is a clone with the node link dropped.
 */
package app.graph.view;

import app.reflect.GraphNode;
import app.reflect.Locatable;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * A realizer's frame in world coordinates: upper-left corner and size, and the node it stands
 * for, if any. It paints nothing of its own.
 */
public class Frame implements Cloneable, Drawable, Locatable {
    /**
     * Read by loops; stay false.
     */
    public static boolean Y;
    public static boolean ENABLED;

    double x;
    double y;
    double width = 30;
    double height = 30;
    GraphNode node;

    public GraphNode getNode() {
        return node;
    }

    /**
     * Links this frame to the node it stands for.
     */
    public void attach(GraphNode node) {
        this.node = node;
    }

    public boolean isSelected() {
        return node != null && node.isSelected();
    }

    public int labelCount() {
        return 0;
    }

    public String getLabel() {
        return null;
    }

    public boolean containsPoint(double px, double py) {
        // Edges count as inside: a 30 by 30 frame at 0,0 contains 30,30.
        return px >= x && px <= x + width && py >= y && py <= y + height;
    }

    public Rectangle getBounds() {
        // Rounds the corner down and the size up: x 2.5 with width 3.2 gives x 2 and width 4.
        return new Rectangle((int) Math.floor(x), (int) Math.floor(y), (int) Math.ceil(width), (int) Math.ceil(height));
    }

    public void paint(Graphics2D g) {
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getCenterX() {
        return x + width / 2;
    }

    public double getCenterY() {
        return y + height / 2;
    }

    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void setCenter(double cx, double cy) {
        // For example, a 30 by 30 frame centred at 50,50 gets its corner at 35,35.
        setLocation(cx - width / 2, cy - height / 2);
    }

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public Frame copy() {
        try {
            Frame copy = (Frame) clone();
            // The copy stands for no node until attach is called.
            copy.node = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
