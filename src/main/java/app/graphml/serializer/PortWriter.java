package app.graphml.serializer;

import app.graph.naming.Context;
import app.graph.naming.Environment;
import app.graph.naming.EventException;
import app.graph.naming.NameProvider;
import app.common.Port;

/**
 * Writes a port as a GraphML port element, with the name the context's NameProvider gives it at its node.
 */
public class PortWriter extends ValueWriter {
    public PortWriter(GraphMLSerializerRegistry registry) {
        super(Port.class, "port", NodeWriter.GRAPHML);
    }

    protected void write(Object value, Environment env, Context ctx) throws EventException {
        NameProvider names = (NameProvider) ctx.lookup(NameProvider.class);
        Port port = (Port) value;
        env.writeAttribute("name", names.portName(port, port.getOwner(), ctx));
    }
}
