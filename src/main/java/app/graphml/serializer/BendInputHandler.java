package app.graphml.serializer;

/**
 * The input handler for bend data.
 */
public class BendInputHandler extends DefaultInputHandler {
    public BendInputHandler(GraphMLSerializerRegistry registry) {
        super(registry);
    }
}
