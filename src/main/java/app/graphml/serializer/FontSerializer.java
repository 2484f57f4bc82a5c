package app.graphml.serializer;

/**
 * The font serializer the registry holds.
 */
public class FontSerializer implements Serializer {
}
