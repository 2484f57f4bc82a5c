package app.graphml.serializer;

import app.io.graphml.output.OutputHandler;

/**
 * The output handler for graph elements.
 */
public class GraphOutputHandler implements OutputHandler {
    public GraphOutputHandler(GraphMLSerializerRegistry registry) {
    }
}
