package app.graphml.serializer;

/**
 * Reads edge realizers.
 */
public interface EdgeRealizerParser {
}
