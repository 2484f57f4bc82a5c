package app.graphml.serializer;

import app.io.graphml.output.OutputHandler;

/**
 * The output handler for edge elements.
 */
public class EdgeOutputHandler implements OutputHandler {
    public EdgeOutputHandler(GraphMLSerializerRegistry registry) {
    }
}
