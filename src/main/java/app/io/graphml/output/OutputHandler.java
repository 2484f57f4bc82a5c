package app.io.graphml.output;

/**
 * Writes the data of one kind of graph element.
 */
public interface OutputHandler {
}
