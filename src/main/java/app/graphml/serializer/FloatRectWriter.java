/*
 * Registered for Rectangle2D.Float, it writes x, y, width and height as numeric attributes in that
 * order.
 */
package app.graphml.serializer;

import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import java.awt.geom.Rectangle2D;

/**
 * Writes float rectangles.
 */
public class FloatRectWriter extends ValueWriter {
    public FloatRectWriter() {
        super(Rectangle2D.Float.class, "FloatRect");
    }

    protected void write(Object value, Environment env, Context ctx) throws EventException {
        Rectangle2D r = (Rectangle2D) value;
        // x and y are the smallest corner, so a rectangle spanning (10, 5) to (40, 25) writes 10,
        // 5, 30 and 20.
        env.writeNumberAttribute("x", r.getX());
        env.writeNumberAttribute("y", r.getY());
        env.writeNumberAttribute("width", r.getWidth());
        env.writeNumberAttribute("height", r.getHeight());
    }
}
