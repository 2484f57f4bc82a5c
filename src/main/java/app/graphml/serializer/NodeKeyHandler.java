package app.graphml.serializer;

/**
 * The registry's node key reader.
 */
public class NodeKeyHandler implements NodeKeyReader {
    public NodeKeyHandler(GraphMLSerializerRegistry registry) {
    }
}
