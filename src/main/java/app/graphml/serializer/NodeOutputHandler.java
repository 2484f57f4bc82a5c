package app.graphml.serializer;

import app.io.graphml.output.OutputHandler;

/**
 * The output handler for node elements.
 */
public class NodeOutputHandler implements OutputHandler {
    public NodeOutputHandler(GraphMLSerializerRegistry registry) {
    }
}
