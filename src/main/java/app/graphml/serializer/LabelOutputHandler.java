package app.graphml.serializer;

import app.io.graphml.output.OutputHandler;

/**
 * The output handler for label elements.
 */
public class LabelOutputHandler implements OutputHandler {
    public LabelOutputHandler(GraphMLSerializerRegistry registry) {
    }
}
