package app.graphml.serializer;

/**
 * The node serializer the registry holds.
 */
public class NodeSerializer implements Serializer {
}
