package app.graphml.serializer;

/**
 * The input handler for edge data.
 */
public class EdgeInputHandler extends DefaultInputHandler {
    public EdgeInputHandler(GraphMLSerializerRegistry registry) {
        super(registry);
    }
}
