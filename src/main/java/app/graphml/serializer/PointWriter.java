/*
 * Writes an integer Point's x and y as decimal attribute strings; the point (3, -7) gives x 3 and
 * y -7.
 */
package app.graphml.serializer;

import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import java.awt.Point;

/**
 * Writes integer points.
 */
public class PointWriter extends ValueWriter {
    public PointWriter() {
        super(Point.class, "Point");
    }

    protected void write(Object value, Environment env, Context ctx) throws EventException {
        Point p = (Point) value;
        // Integer.toString gives whole numbers without going through writeNumberAttribute.
        env.writeAttribute("x", Integer.toString(p.x));
        env.writeAttribute("y", Integer.toString(p.y));
    }
}
