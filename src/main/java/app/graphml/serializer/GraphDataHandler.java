package app.graphml.serializer;

/**
 * Handles the graph data of a GraphML element.
 */
public class GraphDataHandler {
}
