/*
 * Writes a java.awt.Rectangle as a Rect element in the shared default namespace, one attribute for
 * each of its four integer fields.
 */
package app.graphml.serializer;

import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import java.awt.Rectangle;

/**
 * Writes integer rectangles.
 */
public class RectWriter extends ValueWriter {
    public RectWriter() {
        super(Rectangle.class, "Rect");
    }

    /**
     * Fields are written as decimal text in x, y, width, height order, so Rectangle(2, 3, 40, 10)
     * gives x="2" y="3" width="40" height="10".
     */
    protected void write(Object value, Environment env, Context ctx) throws EventException {
        Rectangle r = (Rectangle) value;
        env.writeAttribute("x", Integer.toString(r.x));
        env.writeAttribute("y", Integer.toString(r.y));
        env.writeAttribute("width", Integer.toString(r.width));
        env.writeAttribute("height", Integer.toString(r.height));
    }
}
