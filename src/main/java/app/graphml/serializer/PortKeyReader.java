package app.graphml.serializer;

/**
 * Reads the port keys of a GraphML document.
 */
public interface PortKeyReader {
}
