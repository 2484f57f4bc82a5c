package app.graphml.serializer;

/**
 * The input listener the registry adds to a reading context; like the node listener of a
 * writing session, it reacts to no event.
 */
public class InputListener extends RegistryListener {
    public InputListener(GraphMLSerializerRegistry registry) {
        super(registry);
    }
}
