package app.graphml.serializer;

/**
 * The input handler for label data.
 */
public class LabelInputHandler extends DefaultInputHandler {
    public LabelInputHandler(GraphMLSerializerRegistry registry) {
        super(registry);
    }
}
