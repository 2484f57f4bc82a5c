package app.graphml.serializer;

/**
 * Reads the bend keys of a GraphML document.
 */
public interface BendKeyReader {
}
