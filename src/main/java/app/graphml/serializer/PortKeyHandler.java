package app.graphml.serializer;

/**
 * The registry's port key reader.
 */
public class PortKeyHandler implements PortKeyReader {
    public PortKeyHandler(GraphMLSerializerRegistry registry) {
    }
}
