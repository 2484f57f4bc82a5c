/*
 * Writes java.awt.Insets as an Insets element with one integer attribute per side, and also
 * declares ElementReader.
 */
package app.view;

import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import app.graphml.serializer.ValueWriter;
import app.io.graphml.input.ElementReader;
import java.awt.Insets;

/**
 * Writes insets.
 */
public class InsetsCodec extends ValueWriter implements ElementReader {
    public InsetsCodec() {
        super(Insets.class, "Insets");
    }

    protected void write(Object value, Environment env, Context ctx) throws EventException {
        Insets i = (Insets) value;
        // Sides are written in top, left, bottom, right order, matching the Insets constructor, so
        // new Insets(1, 2, 3, 4) gives top="1" left="2" bottom="3" right="4".
        env.writeAttribute("top", Integer.toString(i.top));
        env.writeAttribute("left", Integer.toString(i.left));
        env.writeAttribute("bottom", Integer.toString(i.bottom));
        env.writeAttribute("right", Integer.toString(i.right));
    }
}
