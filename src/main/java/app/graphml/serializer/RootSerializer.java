package app.graphml.serializer;

/**
 * The registry's root writer, with the writer it falls back on.
 */
public class RootSerializer implements RootWriter {
    private final RootWriter delegate;

    public RootSerializer(RootWriter delegate) {
        this.delegate = delegate;
    }
}
