package app.graphml.serializer;

/**
 * Handles the port data of a GraphML element.
 */
public class PortDataHandler {
}
