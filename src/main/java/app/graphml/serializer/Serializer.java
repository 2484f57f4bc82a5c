package app.graphml.serializer;

/**
 * A serializer the registry holds for one kind of value.
 */
public interface Serializer {
}
