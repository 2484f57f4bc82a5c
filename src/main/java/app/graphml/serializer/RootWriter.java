package app.graphml.serializer;

/**
 * Writes the root element of a GraphML document.
 */
public interface RootWriter {
}
