package app.graphml.serializer;

/**
 * The registry's bend key reader.
 */
public class BendKeyHandler implements BendKeyReader {
    public BendKeyHandler(GraphMLSerializerRegistry registry) {
    }
}
