package app.graph.view;

import javax.swing.SwingUtilities;

/**
 * Runs tasks on the event dispatch thread and waits for them.
 */
public class TaskRunner {
    /**
     * Runs the task; what it throws is caught there and returned here, null when it ran through.
     */
    public Throwable run(final Runnable task) throws InterruptedException {
        final Throwable[] errors = new Throwable[1];
        final ErrorListener listener = new ErrorCapture(this, errors);
        Runnable guarded = new Runnable() {
            public void run() {
                try {
                    task.run();
                } catch (Throwable t) {
                    listener.capture(t);
                }
            }
        };
        if (SwingUtilities.isEventDispatchThread()) {
            guarded.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(guarded);
            } catch (java.lang.reflect.InvocationTargetException e) {
                listener.capture(e.getCause());
            }
        }
        return errors[0];
    }
}
