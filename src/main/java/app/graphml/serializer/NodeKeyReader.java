package app.graphml.serializer;

/**
 * Reads the node keys of a GraphML document.
 */
public interface NodeKeyReader {
}
