package app.graph.naming;

/**
 * What a Session hands to its ValueListeners: the context and the value being processed. The
 * first listener that marks it handled ends the processing.
 */
public class ChangeRecord {
    private final Context context;
    private final Object value;
    private boolean handled;

    public ChangeRecord(Context context, Object value) {
        this.context = context;
        this.value = value;
    }

    public Context getContext() {
        return context;
    }

    public Object getValue() {
        return value;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
