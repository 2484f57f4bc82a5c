package app.graph.naming;

/**
 * Thrown by a listener to abort the notification or processing it takes part in.
 */
public class EventException extends Exception {
    /**
     * Read by the dispatch loops; stays false.
     */
    public static boolean enabled;

    public EventException(String message) {
        super(message);
    }
}
