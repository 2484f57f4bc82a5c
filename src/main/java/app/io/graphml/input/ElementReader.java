package app.io.graphml.input;

/**
 * Reads one kind of value from its GraphML element.
 */
public interface ElementReader {
}
