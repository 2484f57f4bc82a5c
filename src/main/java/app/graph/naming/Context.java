package app.graph.naming;

import app.reflect.Graph;
import java.util.Collection;

/**
 * The scope a piece of work runs in: what it can look up, the values on its path, and where it
 * writes. ScopeContext is the implementation a Session hands out.
 */
public interface Context {
    Object lookup(Class clazz);

    Collection getValues();

    Object getParameter();

    ListenerRegistry getListeners();

    Environment getEnvironment();

    Graph getRoot();

    Object resolve(Object referenceOrValue);

    void process(Object event) throws EventException;

    void processWith(Context ctx, Object event, Class receiver) throws EventException;
}
