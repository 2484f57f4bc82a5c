package app.graphml.serializer;

/**
 * The arrow serializer the registry holds.
 */
public class ArrowSerializer implements Serializer {
}
