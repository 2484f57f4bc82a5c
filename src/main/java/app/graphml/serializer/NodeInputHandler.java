package app.graphml.serializer;

/**
 * The input handler for node data.
 */
public class NodeInputHandler extends DefaultInputHandler {
    public NodeInputHandler(GraphMLSerializerRegistry registry) {
        super(registry);
    }
}
