/*
 * Passes Dimension.class and the name Dimension to ValueWriter, then writes the integer size as
 * two attributes, so 30 by 20 gives width 30 and height 20.
 */
package app.graphml.serializer;

import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import java.awt.Dimension;

/**
 * Writes dimensions.
 */
public class DimensionWriter extends ValueWriter {
    public DimensionWriter() {
        super(Dimension.class, "Dimension");
    }

    protected void write(Object value, Environment env, Context ctx) throws EventException {
        Dimension d = (Dimension) value;
        // Plain integer strings are used here rather than writeNumberAttribute.
        env.writeAttribute("width", Integer.toString(d.width));
        env.writeAttribute("height", Integer.toString(d.height));
    }
}
