package app.graphml.serializer;

/**
 * The registry's edge realizer parser, with the parser it falls back on.
 */
public class EdgeRealizerReader implements EdgeRealizerParser {
    private final EdgeRealizerParser delegate;

    public EdgeRealizerReader(EdgeRealizerParser delegate) {
        this.delegate = delegate;
    }
}
