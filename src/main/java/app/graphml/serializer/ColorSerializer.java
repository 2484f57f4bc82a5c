package app.graphml.serializer;

/**
 * The colour serializer the registry holds.
 */
public class ColorSerializer implements Serializer {
}
