package app.graphml.serializer;

/**
 * Reads the label keys of a GraphML document.
 */
public interface LabelKeyReader {
}
