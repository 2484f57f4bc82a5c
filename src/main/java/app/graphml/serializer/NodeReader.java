/*
 * An ElementReader whose constructor takes the registry but keeps nothing from it.
 */
package app.graphml.serializer;

import app.io.graphml.input.ElementReader;

/**
 * Reads node elements.
 */
public class NodeReader implements ElementReader {
    public NodeReader(GraphMLSerializerRegistry registry) {
    }
}
