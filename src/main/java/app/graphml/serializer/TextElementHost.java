package app.graphml.serializer;

/**
 * The input listener the registry adds to a reading context; like the node listener of a
 * writing session, it reacts to no event.
 */
public class TextElementHost extends RegistryListener {
    public TextElementHost(GraphMLSerializerRegistry registry) {
        super(registry);
    }
}
