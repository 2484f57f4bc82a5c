/*
 * An ElementReader whose constructor takes the registry but keeps nothing from it.
 */
package app.graphml.serializer;

import app.io.graphml.input.ElementReader;

/**
 * Reads edge elements.
 */
public class EdgeReader implements ElementReader {
    public EdgeReader(GraphMLSerializerRegistry registry) {
    }
}
