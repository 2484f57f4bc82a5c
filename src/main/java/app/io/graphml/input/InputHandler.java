package app.io.graphml.input;

import app.graph.reading.ReadEvent;
import app.graph.reading.ReadException;

/**
 * Reads the data of an element, given as a ReadEvent, and sets what it read as the result.
 */
public interface InputHandler {
    void readChildren(ReadEvent event) throws ReadException;
}
