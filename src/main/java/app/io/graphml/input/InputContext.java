package app.io.graphml.input;

import app.graph.naming.ListenerRegistry;
import app.graph.naming.Session;
import app.reflect.Graph;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The read context a registry configures: it also holds the readers and handlers, the
 * properties and the listeners that reading uses.
 */
public class InputContext extends ReadContext {
    private final List handlers = new ArrayList();
    private final Map properties = new HashMap();
    private final Session listeners = new Session();

    public InputContext(Graph graph) {
        super(graph);
    }

    public void register(Object handler) {
        handlers.add(handler);
    }

    public void register(String name, Object value) {
        properties.put(name, value);
    }

    public void register(Class clazz, Object value) {
        services.put(clazz, value);
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    /**
     * The handlers registered so far, in order.
     */
    public List getHandlers() {
        return handlers;
    }

    public ListenerRegistry getNotifier() {
        return listeners.getNotifier();
    }
}
