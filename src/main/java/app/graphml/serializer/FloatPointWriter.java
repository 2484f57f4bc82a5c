/*
 * Registered for the exact class Point2D.Float, it writes the coordinates as numeric x and y
 * attributes.
 */
package app.graphml.serializer;

import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import java.awt.geom.Point2D;

/**
 * Writes float points.
 */
public class FloatPointWriter extends ValueWriter {
    public FloatPointWriter() {
        super(Point2D.Float.class, "FloatPoint");
    }

    protected void write(Object value, Environment env, Context ctx) throws EventException {
        // The Point2D base type is enough here, since only getX and getY are read, and these widen
        // the float values to double.
        Point2D p = (Point2D) value;
        env.writeNumberAttribute("x", p.getX());
        env.writeNumberAttribute("y", p.getY());
    }
}
