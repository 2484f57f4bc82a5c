package app.graphml.serializer;

/**
 * Handles the color data of a GraphML element.
 */
public class ColorDataHandler {
}
