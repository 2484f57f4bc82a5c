/*
 * Event exception that carries a message describing a failed GraphML write.
 */
package app.io.graphml.output;

import app.graph.naming.EventException;

/**
 * Writing GraphML failed.
 */
public class GraphMLWriteException extends EventException {
    public GraphMLWriteException(String message) {
        super(message);
    }
}
