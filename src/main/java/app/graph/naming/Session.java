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
    static Class listenerDispatcherClass;

    private final n dispatcher = new n();
    private final Map services = new HashMap();
    private final Map properties = new HashMap();
    private final List valueListeners = new ArrayList();

    public Context createContext(Graph root, Environment env) {
        ScopeContext ctx = new ScopeContext(this, env);
        ctx.setRoot(root);
        return ctx;
    }

    /**
     * Registers a value listener; it is asked after the ones registered before it.
     */
    public void register(Object handler) {
        if (handler instanceof ValueListener) {
            valueListeners.add(handler);
        }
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

    Object find(Class clazz) {
        return services.get(clazz);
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
        for (Iterator it = new ArrayList(valueListeners).iterator(); it.hasNext() && !record.isHandled(); ) {
            ValueListener listener = (ValueListener) it.next();
            if (receiver == null || receiver.isInstance(listener)) {
                listener.valueChanged(record);
            }
        }
    }

    static n dispatcherOf(Session session) {
        return session.dispatcher;
    }

    static Class classForName(String str) {
        try { return Class.forName(str); }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }
}
