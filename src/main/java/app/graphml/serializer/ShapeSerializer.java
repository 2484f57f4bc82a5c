package app.graphml.serializer;

/**
 * The shape serializer the registry holds.
 */
public class ShapeSerializer implements Serializer {
}
