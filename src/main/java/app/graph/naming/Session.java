package app.graph.naming;

import app.reflect.Graph;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds what a piece of work registers (objects under a class, properties under a name, value
 * listeners in order), serves the listener dispatcher, and creates the ScopeContexts the work
 * runs in.
 */
public class Session {
    private final ListenerDispatcher dispatcher = new ListenerDispatcher();
    private final Map services = new HashMap();
    private final Map properties = new HashMap();
    private final List registered = new ArrayList();

    public Context createContext(Graph root, Environment env) {
        ScopeContext ctx = new ScopeContext(this, env);
        ctx.setRoot(root);
        return ctx;
    }

    /**
     * Registers a handler; value listeners among them are asked in registration order.
     */
    public void register(Object handler) {
        registered.add(handler);
    }

    public void register(Class key, Object value) {
        services.put(key, value);
    }

    /**
     * A property; resolve turns its name into its value.
     */
    public void register(String name, Object value) {
        properties.put(name, value);
    }

    public ListenerRegistry getNotifier() {
        return dispatcher;
    }

    /**
     * What was registered under the class, else the first handler that is one.
     */
    Object find(Class clazz) {
        if (services.containsKey(clazz)) {
            return services.get(clazz);
        }
        for (Iterator it = registered.iterator(); it.hasNext(); ) {
            Object handler = it.next();
            if (clazz.isInstance(handler)) {
                return handler;
            }
        }
        return null;
    }

    Object resolveValue(Object referenceOrValue) {
        return properties.containsKey(referenceOrValue) ? properties.get(referenceOrValue) : referenceOrValue;
    }

    /**
     * Hands a record of the context and the event to the value listeners (only those of the
     * receiver class, when one is given) in registration order, until one marks it handled.
     */
    void processWith(Context ctx, Object event, Class receiver) throws EventException {
        ChangeRecord record = new ChangeRecord(ctx, event);
        for (Iterator it = new ArrayList(registered).iterator(); it.hasNext() && !record.isHandled(); ) {
            Object listener = it.next();
            if (listener instanceof ValueListener && (receiver == null || receiver.isInstance(listener))) {
                ((ValueListener) listener).valueChanged(record);
            }
        }
    }

    static ListenerDispatcher dispatcherOf(Session session) {
        return session.dispatcher;
    }
}
