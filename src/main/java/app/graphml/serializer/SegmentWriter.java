/*
 * Writes a java.awt.geom.Line2D as a Segment element that carries its two end points.
 */
package app.graphml.serializer;

import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import java.awt.geom.Line2D;

/**
 * Writes line segments.
 */
public class SegmentWriter extends ValueWriter {
    public SegmentWriter() {
        super(Line2D.class, "Segment");
    }

    protected void write(Object value, Environment env, Context ctx) throws EventException {
        Line2D l = (Line2D) value;
        // Both end points go through writeNumberAttribute as doubles, start point first: x1 and
        // y1, then x2 and y2.
        env.writeNumberAttribute("x1", l.getX1());
        env.writeNumberAttribute("y1", l.getY1());
        env.writeNumberAttribute("x2", l.getX2());
        env.writeNumberAttribute("y2", l.getY2());
    }
}
