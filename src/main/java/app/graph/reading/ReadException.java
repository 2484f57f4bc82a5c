package app.graph.reading;

/**
 * The input can't be read.
 */
public class ReadException extends Exception {
    public ReadException(String message) {
        super(message);
    }
}
