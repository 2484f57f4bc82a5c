/*
 * Carries an event source, a Context and a value in final fields; EventObject rejects a null
 * source with IllegalArgumentException.
 */
package app.graph.naming;

import java.util.EventObject;

public class GraphEvent extends EventObject {
    private final Context context;
    private final Object value;

    public GraphEvent(Object src, Context ctx, Object val) {
        super(src);
        this.context = ctx;
        this.value = val;
    }

    public Context getContext() {
        return context;
    }

    public Object getValue() {
        return value;
    }
}
