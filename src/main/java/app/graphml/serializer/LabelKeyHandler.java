package app.graphml.serializer;

/**
 * The registry's label key reader.
 */
public class LabelKeyHandler implements LabelKeyReader {
    public LabelKeyHandler(GraphMLSerializerRegistry registry) {
    }
}
