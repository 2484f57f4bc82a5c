/*
 * Element reader for port elements; its constructor takes the registry but keeps none of it.
 */
package app.graphml.serializer;

import app.io.graphml.input.ElementReader;

/**
 * Reads port elements.
 */
public class PortReader implements ElementReader {
    public PortReader(GraphMLSerializerRegistry registry) {
    }
}
