package app.graphml.serializer;

import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;

/**
 * Writes realizers of one kind as an element of its own.
 */
public interface RealizerSerializer {
    boolean matches(Object realizer, Context ctx);

    String getPrefix();

    String getElementName();

    String getNamespaceUri();

    void writeAttributes(Object realizer, Environment env, Context ctx) throws EventException;

    void writeContent(Object realizer, Environment env, Context ctx) throws EventException;
}
