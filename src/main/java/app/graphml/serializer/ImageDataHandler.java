package app.graphml.serializer;

/**
 * Handles the image data of a GraphML element.
 */
public class ImageDataHandler {
}
