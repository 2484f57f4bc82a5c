package app.graphml.serializer;

/**
 * The key serializer the registry holds.
 */
public class KeySerializer implements Serializer {
}
