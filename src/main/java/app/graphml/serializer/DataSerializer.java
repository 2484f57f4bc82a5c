package app.graphml.serializer;

/**
 * The data serializer the registry holds.
 */
public class DataSerializer implements Serializer {
}
