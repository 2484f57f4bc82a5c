package app.graphml.serializer;

/**
 * Handles the label data of a GraphML element.
 */
public class LabelDataHandler {
}
