package app.graphml.serializer;

/**
 * Handles the folder data of a GraphML element.
 */
public class FolderDataHandler {
}
