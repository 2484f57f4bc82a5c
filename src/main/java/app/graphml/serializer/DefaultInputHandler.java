package app.graphml.serializer;

import app.graph.reading.ReadEvent;
import app.graph.reading.ReadException;
import app.io.graphml.input.InputHandler;

/**
 * The input handler asked last, for the data no other handler reads.
 */
public class DefaultInputHandler implements InputHandler {
    public DefaultInputHandler(GraphMLSerializerRegistry registry) {
    }

    /**
     * Data that no other handler reads is left unread.
     */
    public void readChildren(ReadEvent event) throws ReadException {
    }
}
