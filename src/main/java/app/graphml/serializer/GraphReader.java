/*
 * An ElementReader whose constructor takes the registry but keeps nothing from it.
 */
package app.graphml.serializer;

import app.io.graphml.input.ElementReader;

/**
 * Reads graph elements.
 */
public class GraphReader implements ElementReader {
    public GraphReader(GraphMLSerializerRegistry registry) {
    }
}
