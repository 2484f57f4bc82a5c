/*
 * Writes a String array as a Split element holding one Part child per entry, in array order.
 */
package app.view;

import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import app.graphml.serializer.ValueWriter;
import app.io.graphml.input.ElementReader;

/**
 * Writes a text split into parts, a Part element a part.
 */
public class SplitCodec extends ValueWriter implements ElementReader {
    public SplitCodec() {
        super(String[].class, "Split");
    }

    protected void write(Object value, Environment env, Context ctx) throws EventException {
        // An empty array gives an empty Split element, and each Part uses the base namespace, so
        // {"a", "b"} becomes two Part elements with the texts a and b.
        String[] parts = (String[]) value;
        for (int i = 0; i < parts.length; i++) {
            env.startElement("", "Part", NAMESPACE);
            env.writeText(parts[i]);
            env.endElement();
        }
    }
}
