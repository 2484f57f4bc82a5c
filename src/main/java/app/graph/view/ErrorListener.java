package app.graph.view;

/**
 * Takes the errors of a task.
 */
public interface ErrorListener {
    void capture(Throwable error);
}
