/*
 * Writes a Swing LineBorder as a BorderLine element with its colour, thickness and rounded-corner
 * flag, and also declares ElementReader.
 */
package app.view;

import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import app.graphml.serializer.ValueWriter;
import app.graph.ColorEncoder;
import app.io.graphml.input.ElementReader;
import javax.swing.border.LineBorder;

/**
 * Writes line borders: colour, thickness, and whether the corners are rounded.
 */
public class BorderLineCodec extends ValueWriter implements ElementReader {
    public BorderLineCodec() {
        super(LineBorder.class, "BorderLine");
    }

    protected void write(Object value, Environment env, Context ctx) throws EventException {
        LineBorder b = (LineBorder) value;
        // The colour text is whatever ColorEncoder.encode returns for the border's line colour.
        env.writeAttribute("color", ColorEncoder.encode(b.getLineColor()));
        env.writeAttribute("thickness", Integer.toString(b.getThickness()));
        // Boolean.toString writes "true" or "false", and the thickness is written in pixels as
        // decimal text.
        env.writeAttribute("rounded", Boolean.toString(b.getRoundedCorners()));
    }
}
