package app.graphml.serializer;

import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import app.graph.naming.NameProvider;
import app.reflect.GraphNode;

/**
 * Writes a node as a GraphML node element, with the name the context's NameProvider gives it.
 */
public class NodeWriter extends ValueWriter {
    static final String GRAPHML = "http://graphml.graphdrawing.org/xmlns";

    public NodeWriter(GraphMLSerializerRegistry registry) {
        super(GraphNode.class, "node", GRAPHML);
    }

    protected void write(Object value, Environment env, Context ctx) throws EventException {
        NameProvider names = (NameProvider) ctx.lookup(NameProvider.class);
        env.writeAttribute("id", names.nodeName((GraphNode) value, ctx));
    }
}
