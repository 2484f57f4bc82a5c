package app.graphml.serializer;

import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import app.graph.naming.NameProvider;
import app.reflect.Edge;

/**
 * Writes an edge as a GraphML edge element, with the names the context's NameProvider gives it and its nodes.
 */
public class EdgeWriter extends ValueWriter {
    public EdgeWriter(GraphMLSerializerRegistry registry) {
        super(Edge.class, "edge", NodeWriter.GRAPHML);
    }

    protected void write(Object value, Environment env, Context ctx) throws EventException {
        NameProvider names = (NameProvider) ctx.lookup(NameProvider.class);
        Edge edge = (Edge) value;
        env.writeAttribute("id", names.edgeName(edge, ctx));
        env.writeAttribute("source", names.nodeName(edge.getSource(), ctx));
        env.writeAttribute("target", names.nodeName(edge.getTarget(), ctx));
    }
}
