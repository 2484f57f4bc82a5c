package app.graphml.serializer;

/**
 * Handles the arrow data of a GraphML element.
 */
public class ArrowDataHandler {
}
