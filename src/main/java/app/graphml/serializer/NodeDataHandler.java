package app.graphml.serializer;

/**
 * Handles the node data of a GraphML element.
 */
public class NodeDataHandler {
}
