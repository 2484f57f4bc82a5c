package app.graphml.serializer;

/**
 * Handles the edge data of a GraphML element.
 */
public class EdgeDataHandler {
}
