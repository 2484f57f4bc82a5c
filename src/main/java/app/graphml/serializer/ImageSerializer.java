package app.graphml.serializer;

/**
 * The image serializer the registry holds.
 */
public class ImageSerializer implements Serializer {
}
