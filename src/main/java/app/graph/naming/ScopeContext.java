/*
 * Implements Context on top of a Session. Lookups, value resolution and event processing are
 * forwarded to the session, while the context itself holds a values collection, an Environment and
 * an optional root Graph.
 */
package app.graph.naming;

import app.reflect.Graph;
import java.util.ArrayList;
import java.util.Collection;

class ScopeContext implements Context {
    private final Session session;
    private Collection values;
    private Environment environment;
    private Graph root;

    public ScopeContext(Session sess, Environment env) {
        this.session = sess;
        // Starts with one null entry, so NameAssigner.pathName sees a single value and returns
        // "G".
        this.values = new ArrayList(1);
        this.environment = env;
        this.values.add(null);
    }

    public Object lookup(Class clazz) {
        // the listener dispatcher is served by the session itself
        if (clazz == ListenerDispatcher.class) {
            return Session.dispatcherOf(this.session);
        }
        return this.session.find(clazz);
    }

    public Collection getValues() {
        return values;
    }

    public Object getParameter() {
        return null;
    }

    public ListenerRegistry getListeners() {
        return Session.dispatcherOf(this.session);
    }

    public Environment getEnvironment() {
        return this.environment;
    }

    public Graph getRoot() {
        return this.root;
    }

    /**
     * Package-private; getRoot returns null until this is called.
     */
    void setRoot(Graph g) {
        this.root = g;
    }

    public Object resolve(Object referenceOrValue) {
        return this.session.resolveValue(referenceOrValue);
    }

    public void process(Object event) throws EventException {
        // Uses this context and a null receiver class.
        processWith(this, event, null);
    }

    public void processWith(Context ctx, Object event, Class receiver) throws EventException {
        this.session.processWith(ctx, event, receiver);
    }
}
