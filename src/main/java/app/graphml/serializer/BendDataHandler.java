package app.graphml.serializer;

/**
 * Handles the bend data of a GraphML element.
 */
public class BendDataHandler {
}
